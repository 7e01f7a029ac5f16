/*
 * Timed task that reveals the dialog's close button, which starts hidden, once the configured
 * delay has passed.
 */
package ad.splash;

import android.view.View;
import android.widget.ImageButton;

class ShowCloseButtonTask implements Runnable {

	final AdDialog owner;
	final ImageButton button;

	ShowCloseButtonTask(AdDialog owner, ImageButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void run() {
		button.setVisibility(View.VISIBLE);
	}
}
