/*
 * Click handler for the close button; it dismisses the owner's dialog only while the dialog is
 * showing.
 */
package ad.splash;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	final AdDialog owner;

	CloseClickListener(AdDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.dialog.isShowing()) {
			owner.dialog.dismiss();
		}
	}
}
