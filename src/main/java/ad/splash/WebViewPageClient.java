/*
 * Web view client for an AdWebView that reports page outcomes back to its owner. An error sets the
 * owner's loadFailed flag and calls handleLoadError. A finish without an error sets pageLoaded and
 * calls handleLoadFinished. Every link navigation is passed to the owner's listener instead of
 * being loaded.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {
    final AdWebView owner;

    WebViewPageClient(AdWebView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AdWebView.log.info("onPageFinished");
        // A page that reported an error still fires onPageFinished; treat it as failed.
        if (this.owner.loadFailed) {
            AdWebView.handleLoadError(this.owner);
        } else {
            this.owner.pageLoaded = true;
            AdWebView.handleLoadFinished(this.owner);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AdWebView.log.info("onPageStarted");
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AdWebView.log.info("onReceivedError");
        this.owner.loadFailed = true;
        // loadFailed stays set, so the onPageFinished that follows calls handleLoadError a second
        // time for the same failure. handleLoadError must tolerate repeated calls.
        AdWebView.handleLoadError(this.owner);
    }

    // Navigation is never done in the WebView itself; the URL is handed to the listener.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdWebView.log.debug("WebView url:%s", url);
        if (this.owner.listener != null) {
            this.owner.listener.onUrlIntercepted((AdWebView) view, url);
        }
        // Returning true stops the WebView from loading the URL even when no listener is set, in
        // which case the tap has no effect.
        return true;
    }
}
