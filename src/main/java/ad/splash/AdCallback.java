/*
 * Callback that AdDismissListener runs when the ad dialog closes.
 */
package ad.splash;

public interface AdCallback {

	public void onClose();
}
