// Stand-in for part of an ad network's SDK: hears the urls that an ad page navigates to.
package ad.splash;

interface WebViewClientListener {
    void onUrlIntercepted(AdWebView view, String url);
}
