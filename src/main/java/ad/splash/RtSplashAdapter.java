/*
 * Splash adapter that shows a real-time splash ad in a web view and waits for the page's assets
 * before finishing the load. onPrepared creates the web view once and loads either a URL, or
 * inline data with a base URL, from the ad content. The page then requests its assets through
 * RtSplashWebViewListener, which sets pendingCount. Each onFinish call counts down one outstanding
 * asset, and reaching zero posts SplashFinishTask to the UI thread.
 */
package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import ad.mobile.sdk.splash.resource.ResourceEvent;
import ad.util.AdLogger;

public class RtSplashAdapter extends SplashAdapter {
	static AdLogger log = new AdLogger(RtSplashAdapter.class.getSimpleName());
	/**
	 * Holds -1 until the page sends addAssets, then the number of assets still outstanding.
	 */
	int pendingCount = -1;

	public RtSplashAdapter(Context context, AdConfig config, AdInfo adInfo,
			AdTracker adStats) {
		super(context, config, adInfo, adStats);
		log.debug("New DomobRTSplashAdapter instance.");
	}

	@Override
	public void onPrepared() {
		if (webView == null) {
			SplashWebView w = new SplashWebView(
					context, "", 0, this);
			webView = w;
			w.setLayoutParams(new FrameLayout.LayoutParams(adSize
					.getWidth(), adSize.getHeight()));
			w.setWebViewListener(new RtSplashWebViewListener(this));

			AdContent content = adInfo.getContent();
			String contentType = content.getContentType();
			// A missing or empty type reports INTERNAL_ERROR; types other than "url" and "content"
			// load nothing and report no failure.
			if (contentType == null || contentType.length() == 0) {
				log.error("Content type is not available.");
				onLoadFailed(AdErrorCode.INTERNAL_ERROR, "Content type is illegal.");
			} else {
				if (contentType.equals("url")) {
					log.info("Get an DomobSplashWebView instance and load with URL:"
							+ content.getUrl());
					w.load(content.getUrl(),
							null);
				} else if (contentType.equals("content")) {
					log.info(String
							.format("Get an DomobSplashWebView instance and load data = [%s] with base URL=[%s]",
									content.getData(),
									content.getBaseUrl()));
					w.load(content.getBaseUrl(),
							content.getData());
				}
			}
		}
	}

	@Override
	public void onResourcesReplaced(ResourceEvent res) {
	}

	@Override
	public void onFinish() {
		// Calls while pendingCount is -1 or 0 are ignored, so this path finishes the load only
		// once; context must be an Activity for the cast to succeed.
		if (pendingCount > 0) {
			pendingCount--;
			if (pendingCount == 0) {
				log.debug("All resources are replaced.");
				((Activity) context)
						.runOnUiThread(new SplashFinishTask(this));
			}
		}
	}
}
