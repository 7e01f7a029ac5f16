// Stand-in for the URL query helper of an ad network's SDK: splits an encoded query into decoded pairs.
package ad.util;

import android.net.Uri;

import java.util.HashMap;

public class UrlParamParser {

	public static HashMap<String, String> parse(String encodedQuery) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (isEmpty(encodedQuery)) {
			return params;
		}
		for (String pair : encodedQuery.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			params.put(Uri.decode(name), Uri.decode(value));
		}
		return params;
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
