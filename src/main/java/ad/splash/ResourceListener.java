/*
 * Translates resource download outcomes into tracker events, one fixed event key per callback;
 * success, cache-miss and failure cases are all reported only as tracking events, with no retry or
 * state change in this class.
 */
package ad.splash;

import reso.loader.core.download.api.ResourceCallback;
import reso.loader.core.download.api.ResourceInfo;

class ResourceListener implements ResourceCallback {
	final AdTracker owner;

	ResourceListener(AdTracker adTracker) {
		owner = adTracker;
	}

	@Override
	public void onResoDownloadSuccess(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("reso_dl_succ", resourceInfo);
	}

	@Override
	public void onCachedResoNotExist(String url, String path) {
		// The cache-miss case has no ResourceInfo, so it goes through the general trackEvent with
		// the tracker's context and the raw url and path.
		owner.trackEvent(owner.adContext, "cached_reso_not_exist", url, path);
	}

	@Override
	public void onResogDownloadSuccess(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("resog_dl_succ", resourceInfo);
	}

	@Override
	public void onResoDownloadNoSpace(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("reso_dl_failed_space_not_enough", resourceInfo);
	}

	@Override
	public void onResoDownloadNoSd(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("reso_dl_failed_no_sd", resourceInfo);
	}

	@Override
	public void onResoDownloadConnError(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("reso_dl_failed_conn_error", resourceInfo);
	}

	@Override
	public void onResoDownloadProcessError(ResourceInfo resourceInfo) {
		owner.trackResourceEvent("reso_dl_failed_process_error", resourceInfo);
	}
}
