// Stand-in for part of an ad network's SDK: hears a background task's start, progress, pause, stop and finish.
package ad.sdk.core.task;

import android.content.Context;

public interface TaskListener {
    void onStart(Context context, Object tag);

    void onProgress(Context context, Object tag, String url, long bytes);

    void onPause(Context context, Object tag);

    void onPauseProgress(Context context, Object tag, String url, long bytes);

    void onStop(Context context, Object tag);

    void onFinish(Context context, Object tag);
}
