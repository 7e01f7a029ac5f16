// Stand-in for part of an ad network's SDK: the headers sent with a request.
package ad.mobile.sdk.request;

import java.util.HashMap;
import java.util.Map;

public class RequestHeaders {
    final Map<String, String> headers = new HashMap<String, String>();

    public RequestHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
    }
}
