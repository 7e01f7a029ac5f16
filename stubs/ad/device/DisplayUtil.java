package ad.device;

import android.content.Context;

/**
 * Stand-in for the display helper of the other ad network's SDK: the screen's density and its
 * height in pixels, from the context's display metrics.
 */
public class DisplayUtil {

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
