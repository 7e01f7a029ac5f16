/*
 * Handles URLs intercepted from the splash web view. Only the domob scheme with host addAssets is
 * acted on, and only while pendingCount is still -1; other hosts are just logged.
 */
package ad.splash;

import android.net.Uri;

import java.util.HashMap;

import ad.util.UrlParamParser;

class RtSplashWebViewListener implements WebViewClientListener {

	final RtSplashAdapter owner;

	RtSplashWebViewListener(RtSplashAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onUrlIntercepted(AdWebView view, String url) {
		RtSplashAdapter.log.info("RTSplash DomobWebView 拦截到:" + url);
		SplashWebView w = (SplashWebView) view;
		Uri uri = Uri.parse(url);
		String scheme = uri.getScheme();
		if ("domob".equals(scheme)) {
			String host = uri.getHost();
			if (host.equals("addAssets")) {
				RtSplashAdapter.log.debug("JS function 'addAssets' is called.");
				if (owner.pendingCount == -1) {
					HashMap<String, String> params = UrlParamParser
							.parse(uri.getEncodedQuery());
					int count = params.size();
					RtSplashAdapter.log.debug(String.format(
							"the number of source belong to this RTSplash is %s",
							count));
					// Each query parameter becomes one asset. With two entries, pendingCount
					// becomes 2, both are passed to replaceResource as value and key, and two
					// onFinish calls later the load finishes. An empty query finishes at once and
					// leaves pendingCount at -1, so a later addAssets is still processed.
					if (count == 0) {
						owner.finishLoad();
					} else {
						owner.pendingCount = count;
						((SplashAdView) owner.controller.adView)
								.setUrl("rt_sp_res_timeout");
						for (String key : params.keySet()) {
							RtSplashAdapter.log.debug(String.format("param: %s=%s",
									key, params.get(key)));
							w.replaceResource(params.get(key),
									key, null);
						}
					}
				}
			} else {
				RtSplashAdapter.log.warn(String.format(
						"the host is %s not addAssets", host));
			}
		}
	}
}
