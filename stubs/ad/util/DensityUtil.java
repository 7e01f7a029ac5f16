package ad.util;

import android.content.Context;

/**
 * Stand-in for the density helper of the other ad network's SDK: dip to pixels at the context's
 * density, rounded.
 */
public class DensityUtil {

	public static int dipToPx(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
