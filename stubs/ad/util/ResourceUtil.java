package ad.util;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the resource helper of the other ad network's SDK: a drawable read by file name
 * from the app's assets, or null when the file cannot be read.
 */
public class ResourceUtil {

	public static Drawable getDrawable(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				return Drawable.createFromStream(in, fileName);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
