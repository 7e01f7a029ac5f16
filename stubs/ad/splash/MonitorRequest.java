// Stand-in for part of an ad network's SDK: sends one monitor url through a request (file: only, no network).
package ad.splash;

import android.content.Context;

import ad.mobile.sdk.net.HttpCallback;
import ad.mobile.sdk.request.AdRequest;
import ad.util.AdLogger;

class MonitorRequest {
    private static final AdLogger log = new AdLogger(MonitorRequest.class.getSimpleName());
    private final Context context;
    private final HttpCallback callback;

    MonitorRequest(Context context, HttpCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    void send(String url, String description) {
        log.info(description + ": " + url);
        new AdRequest(context, url, 10000, 20000, null, callback).start(callback);
    }
}
