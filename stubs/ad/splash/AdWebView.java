// Stand-in for part of an ad network's SDK: the web view that an ad page runs in; its page client hands the page's urls to its listener.
package ad.splash;

import android.content.Context;
import android.webkit.WebView;

import ad.util.AdLogger;

public class AdWebView extends WebView {
    static AdLogger log = new AdLogger(AdWebView.class.getSimpleName());

    WebViewClientListener listener;
    boolean loadFailed;
    boolean pageLoaded;

    public AdWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewPageClient(this));
        setWebChromeClient(new GeolocationChromeClient(this));
    }

    public void setWebViewListener(WebViewClientListener listener) {
        this.listener = listener;
    }

    static void handleLoadFinished(AdWebView view) {
        log.info("page loaded: " + view.getUrl());
    }

    static void handleLoadError(AdWebView view) {
        log.warn("page failed: " + view.getUrl());
    }
}
