package ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import ad.util.DensityUtil;

/**
 * Stand-in for the interstitial of the other ad network's SDK (no network): a() loads, finishing
 * later on the main looper (ready, the listener's a()); a(activity) shows a plain placeholder of
 * the given size ("300x250", in dp) through the SDK's AdDialog, in the built-in frame with a
 * mask and a close button after three seconds (the back key too), reporting presented (b()) and
 * dismissed (c()). A click on it is the user's click: the listener's a(z), then f() leaving the
 * app.
 */
public class z {

	private final String size;
	private ab listener;
	private boolean ready = false;

	public z(Activity activity, String publisherId, String slotId, String size) {
		this.size = size;
	}

	public void a(ab listener) {
		this.listener = listener;
	}

	public void a() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				listener.a();
			}
		});
	}

	public boolean b() {
		return ready;
	}

	public void a(Activity activity) {
		ready = false;
		String[] wh = size.split("x");
		TextView placeholder = new TextView(activity);
		placeholder.setText("Ad");
		placeholder.setBackgroundColor(Color.rgb(255, 179, 0));
		placeholder.setTextColor(Color.BLACK);
		placeholder.setGravity(Gravity.CENTER);
		placeholder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.a(z.this);
				listener.f();
			}
		});
		DialogOptions options = new DialogOptions(activity);
		options.width = DensityUtil.dipToPx(activity, Integer.parseInt(wh[0]));
		options.height = DensityUtil.dipToPx(activity, Integer.parseInt(wh[1]));
		options.bordered = true;
		options.showCloseButton = true;
		options.cancelable = true;
		options.delay = 3000;
		options.listener = new AdDialogListener() {
			@Override
			public void onOpen() {
				listener.b();
			}

			@Override
			public void onVisible() {
			}

			@Override
			public void onClosed() {
			}
		};
		options.closeCallback = new AdCallback() {
			@Override
			public void onClose() {
				listener.c();
			}
		};
		new AdDialog(activity).showDialog(placeholder, options);
	}
}
