/*
 * Chrome client attached to an AdWebView that answers each geolocation prompt from page content
 * with a refusal, so the page never receives the position.
 */
package ad.splash;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

class GeolocationChromeClient extends WebChromeClient {
    final AdWebView owner;

    GeolocationChromeClient(AdWebView owner) {
        this.owner = owner;
    }

    // Denies geolocation to the requesting origin without remembering the decision.
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // The first false withholds permission and the second keeps it from being stored, so each
        // new request reaches this method again.
        callback.invoke(origin, false, false);
    }
}
