// Stand-in for part of an ad network's SDK: fetches one asset of an ad content, with the content's headers.
package ad.splash;

import android.content.Context;

import java.util.HashMap;

import ad.mobile.sdk.net.HttpResponse;

class AssetTask extends AdFetchTask {
    final Context context;
    final String url;
    final AdContent resource;
    final HashMap timestamps;
    final int connectTimeout;
    final int readTimeout;
    volatile HttpResponse response;

    AssetTask(Context context, String url, AdContent resource, HashMap timestamps, int connectTimeout,
            int readTimeout) {
        this.context = context;
        this.url = url;
        this.resource = resource;
        this.timestamps = timestamps;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    void execute() {
        new AssetLoadTask(this, url, resource).run();
    }

    @Override
    public void onDownloadComplete(HttpResponse response) {
        this.response = response;
    }
}
