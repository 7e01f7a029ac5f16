// Stand-in for part of an ad network's SDK: a fetch of one url that runs on its own worker thread and keeps its HTTP result.
package ad.splash;

import android.content.Context;

import java.util.HashMap;

import ad.mobile.sdk.net.HttpCallback;
import ad.mobile.sdk.net.HttpResponse;

abstract class AdFetchTask extends HttpCallback {
    final Context context;
    final String url;
    final HashMap timestamps;
    final int connectTimeout;
    final int readTimeout;
    volatile HttpResponse response;

    AdFetchTask(Context context, String url, HashMap timestamps, int connectTimeout, int readTimeout) {
        this.context = context;
        this.url = url;
        this.timestamps = timestamps;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    void start() {
        new WorkerThread(this).start();
    }

    abstract void execute();

    @Override
    public void onDownloadComplete(HttpResponse response) {
        this.response = response;
    }
}
