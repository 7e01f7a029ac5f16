/*
 * Shows a splash ad in a SplashWebView. Showing builds the view once and loads it with the ad's
 * width, height and mode. Replaced resources trigger a reload, and load errors are reported as an
 * image-load failure event. Pause, resume and finish do nothing.
 */
package ad.splash;

import android.content.Context;
import android.widget.FrameLayout;

import ad.mobile.sdk.splash.resource.ResourceEvent;
import ad.util.AdLogger;

public class SplashAdapter extends AdAdapterBase implements SplashCallback {
    static AdLogger log = new AdLogger(SplashAdapter.class.getSimpleName());

    public SplashAdapter(Context context, AdConfig config, AdInfo info, AdTracker tracker) {
        super(context, config, info, tracker);
        log.debug("New DomobSplashAdapter instance.");
    }

    @Override
    public void onShow() {
        this.showSplash();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onResourcesReplaced(ResourceEvent event) {
        log.debug("All resources are replaced.");
        this.reload();
    }

    @Override
    public void onError(String message) {
        // Every error, whatever its cause, is reported under this single image-load failure event,
        // with the message attached.
        splashContext.reportEvent(splashContext.splashContext, "sp_load_img_fail", message);
    }

    public void showSplash() {
        // the web view is created only once
        if(webView == null) {
            SplashWebView view = new SplashWebView(context, "", 0, this);
            webView = view;
            // The view is sized from the adapter's ad size, while the page is loaded with the
            // width and height held in the ad info's params, which are a separate source.
            view.setLayoutParams(new FrameLayout.LayoutParams(adSize.getWidth(), adSize.getHeight()));
            view.setWebViewListener(new WebViewListener(this));
            view.load(adInfo.getParams().getWidth(), adInfo.getParams().getHeight(), adInfo.getParams().getMode());
        }

    }
}
