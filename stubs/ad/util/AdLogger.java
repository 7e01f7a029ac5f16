// Stand-in for the logger of an ad network's SDK: writes through android.util.Log under the given tag.
package ad.util;

import android.util.Log;

public class AdLogger {
	private final String tag;

	public AdLogger(String tag) {
		this.tag = tag;
	}

	public void debug(String message) {
		Log.d(tag, message);
	}

	public void debug(String format, Object... args) {
		Log.d(tag, String.format(format, args));
	}

	public void info(String message) {
		Log.i(tag, message);
	}

	public void warn(String message) {
		Log.w(tag, message);
	}

	public void error(String message) {
		Log.e(tag, message);
	}

	public void error(Throwable t) {
		Log.e(tag, String.valueOf(t.getMessage()), t);
	}

	public void error(String tag, String message) {
		Log.e(tag, message);
	}

	public void logException(Throwable t) {
		Log.e(tag, "exception", t);
	}
}
