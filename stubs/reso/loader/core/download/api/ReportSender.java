// Stand-in for part of an ad network's resource loader: reports a task's state and progress; with no network it writes them to the log.
package reso.loader.core.download.api;

import android.content.Context;

import ad.util.AdLogger;

public class ReportSender {
    private static final AdLogger log = new AdLogger(ReportSender.class.getSimpleName());

    public static void reportState(Context context, Object tag, int state) {
        log.info("state " + tag + " " + state);
    }

    public static void reportProgress(Context context, Object tag, String url, long bytes) {
        log.info("progress " + tag + " " + url + " " + bytes);
    }

    public static void reportPauseProgress(Context context, Object tag, String url, long bytes) {
        log.info("paused at " + tag + " " + url + " " + bytes);
    }
}
