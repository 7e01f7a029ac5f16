/*
 * Handles URLs intercepted by the splash web view, treating a custom scheme as calls from the
 * page's script to register assets. The URI host names the call, and the query is parsed into a
 * parameter map. Each asset is passed to the SplashWebView together with the ad's title. URLs with
 * any other scheme or host are ignored.
 */
package ad.splash;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;

import ad.util.UrlParamParser;

class WebViewListener implements WebViewClientListener {
    final SplashAdapter owner;

    WebViewListener(SplashAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onUrlIntercepted(AdWebView webView, String url) {
        SplashAdapter.log.info("Splash DomobWebView 拦截到:" + url);
        // The cast requires that this listener is only attached to SplashWebView instances.
        SplashWebView splashView = (SplashWebView)webView;
        Uri uri = Uri.parse(url);
        // calls from the page's script arrive as domob://<function>?<params>
        if("domob".equals(uri.getScheme())) {
            String host = uri.getHost();
            HashMap<String, String> params;
            Iterator<String> iterator;
            String key;
            String assetUrl;
            String alias;
            if(host.equals("addAsset")) {
                SplashAdapter.log.debug("JS function 'addAsset' is called.");
                params = UrlParamParser.parse(uri.getEncodedQuery());
                iterator = params.keySet().iterator();

                while(iterator.hasNext()) {
                    key = iterator.next();
                    SplashAdapter.log.debug(String.format("param: %s=%s", key, params.get(key)));
                }

                // Exactly two parameters are required, read as url and alias. For example,
                // ?url=a.png&alias=bg calls addAsset("a.png", "bg", title). Any other count
                // registers nothing.
                if(params.size() == 2) {
                    assetUrl = params.get("url");
                    alias = params.get("alias");
                    SplashAdapter.log.debug(String.format("url=%s, alias=%s", assetUrl, alias));
                    splashView.addAsset(assetUrl, alias, this.owner.adInfo.getParams().getTitle());
                }
            } else if(host.equals("addAssets")) {
                SplashAdapter.log.debug("JS function 'addAssets' is called.");
                params = UrlParamParser.parse(uri.getEncodedQuery());
                iterator = params.keySet().iterator();

                // each parameter name is an alias, its value the asset url
                while(iterator.hasNext()) {
                    key = iterator.next();
                    SplashAdapter.log.debug(String.format("param: %s=%s", key, params.get(key)));
                    // For example, ?logo=l.png&bg=b.png adds two assets, in the map's iteration
                    // order.
                    splashView.addAsset(params.get(key), key, this.owner.adInfo.getParams().getTitle());
                }
            }
        }

    }
}
