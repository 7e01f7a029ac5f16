// Stand-in for part of an ad network's SDK: fetches one resource with its headers, timeouts and monitor points.
package ad.splash;

import android.content.Context;

import java.util.HashMap;

import ad.mobile.sdk.net.HttpResponse;
import ad.mobile.sdk.request.RequestHeaders;

class AdTask extends AdFetchTask {
    final Context context;
    final String url;
    final RequestHeaders headers;
    final HashMap timestamps;
    final int connectTimeout;
    final int readTimeout;
    volatile HttpResponse response;

    AdTask(Context context, String url, RequestHeaders headers, HashMap timestamps, int connectTimeout,
            int readTimeout) {
        this.context = context;
        this.url = url;
        this.headers = headers;
        this.timestamps = timestamps;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    void execute() {
        new ResourceFetchTask(this, url).run();
    }

    @Override
    public void onDownloadComplete(HttpResponse response) {
        this.response = response;
    }
}
