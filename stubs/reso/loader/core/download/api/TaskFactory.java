// Stand-in for part of an ad network's resource loader: starts and stops the loader's download tasks.
package reso.loader.core.download.api;

import android.content.Context;

public interface TaskFactory {
    void stopTask();

    void startTask(Context context, Object tag, String url, String path);
}
