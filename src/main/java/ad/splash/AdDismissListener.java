/*
 * Handles dismissal of an AdDialog window: it empties the ad view's parent so the view can be
 * reused, then notifies the close callback and then the dialog listener.
 */
package ad.splash;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

class AdDismissListener implements DialogInterface.OnDismissListener {

	final AdDialog owner;
	final View view;
	final DialogOptions options;

	AdDismissListener(AdDialog owner, View view, DialogOptions options) {
		this.owner = owner;
		this.view = view;
		this.options = options;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		((ViewGroup) view.getParent()).removeAllViews();

		// 监听关闭回调
		if (options.closeCallback != null) {
			options.closeCallback.onClose();
		}

		if (options.listener != null) {
			options.listener.onClosed();
		}
    }
}
