/*
 * Feeds download results back to the tracker, ignoring them once it is inactive.
 */
package ad.splash;

import ad.sdk.core.net.download.DownloadError;
import ad.sdk.core.net.download.DownloadListener;

class NetworkCallback implements DownloadListener {
	final AdTracker owner;

	NetworkCallback(AdTracker adTracker) {
		owner = adTracker;
	}

	@Override
	public void onNetworkError(DownloadError error) {
		if (!owner.isActive())
			return;

		owner.notifyError(AdErrorCode.NETWORK_ERROR);
	}

	@Override
	public void onMessage(String str) {
		Logger.getInstance().log(str);
		if (!owner.isActive())
			return;
		// Cleared before proceeding so any later message or network error for this tracker is
		// dropped.
		owner.setActive(false);
		owner.proceed();
	}
}
