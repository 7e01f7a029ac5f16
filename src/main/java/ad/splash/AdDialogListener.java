/*
 * Dialog events: onOpen after show, onVisible after the minimum delay, onClosed on dismiss.
 */
package ad.splash;

public interface AdDialogListener {
	public void onOpen();
	public void onVisible();
	public void onClosed();
}
