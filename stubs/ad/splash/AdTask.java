// Stand-in for part of an ad network's SDK: fetches one resource with its headers, timeouts and monitor points.
package ad.splash;

import android.content.Context;

import java.util.HashMap;

import ad.mobile.sdk.request.RequestHeaders;

class AdTask extends AdFetchTask {
    final RequestHeaders headers;

    AdTask(Context context, String url, RequestHeaders headers, HashMap timestamps, int connectTimeout,
            int readTimeout) {
        super(context, url, timestamps, connectTimeout, readTimeout);
        this.headers = headers;
    }

    @Override
    void execute() {
        new ResourceFetchTask(this, url).run();
    }
}
