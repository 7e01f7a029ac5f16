/*
 * Runnable that tells the ad view's listeners an ad failed, firing the dismiss callback before the
 * error callback with the stored code.
 */
package ad.splash;

class ErrorNotifier implements Runnable {
	final AdTracker owner;
	final AdErrorCode error;

	ErrorNotifier(AdTracker adTracker, AdErrorCode adErrorCode) {
		owner = adTracker;
		error = adErrorCode;
	}

	@Override
	public void run() {
		if (owner.adView.getDisplayListener() != null)
			owner.adView.getDisplayListener().onDismiss(owner.adView);
		if (owner.adView.getErrorListener() != null)
			owner.adView.getErrorListener().onError(owner.adView, error);
	}
}
