package ad.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the banner view of the other ad network's SDK (no network): a plain placeholder
 * that loads itself when made and shows "Ad" once the load has finished (the listener's a(w),
 * later on the main looper). A click on it is the user's click: the listener's e(w), then an
 * overlay placeholder opens in the listener's f() context (b(w)); a click on the overlay leaves
 * the app (d(w)); its dismissal is c(w).
 */
public class w extends TextView {

	private s listener;

	public w(Activity activity, String publisherId, String slotId) {
		super(activity);
		setBackgroundColor(Color.rgb(0, 121, 107));
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.e(w.this);
				showOverlay();
			}
		});
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				setText("Ad");
				if (listener != null) {
					listener.a(w.this);
				}
			}
		});
	}

	public void setAdEventListener(s listener) {
		this.listener = listener;
	}

	private void showOverlay() {
		TextView page = new TextView(listener.f());
		page.setText("Ad");
		page.setBackgroundColor(Color.rgb(0, 121, 107));
		page.setTextColor(Color.WHITE);
		page.setGravity(Gravity.CENTER);
		page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.d(w.this);
			}
		});
		Dialog overlay = new Dialog(listener.f());
		overlay.setContentView(page);
		overlay.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.c(w.this);
			}
		});
		overlay.show();
		listener.b(this);
	}
}
