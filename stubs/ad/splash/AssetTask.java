// Stand-in for part of an ad network's SDK: fetches one asset of an ad content, with the content's headers.
package ad.splash;

import android.content.Context;

import java.util.HashMap;

class AssetTask extends AdFetchTask {
    final AdContent resource;

    AssetTask(Context context, String url, AdContent resource, HashMap timestamps, int connectTimeout,
            int readTimeout) {
        super(context, url, timestamps, connectTimeout, readTimeout);
        this.resource = resource;
    }

    @Override
    void execute() {
        new AssetLoadTask(this, url, resource).run();
    }
}
