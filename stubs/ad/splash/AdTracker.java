// Stand-in for part of an ad network's SDK: tracks one ad view's events (with no network it writes them to the log) and holds its download, resource and task hooks.
package ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;
import java.util.UUID;

import ad.sdk.core.net.download.DownloadListener;
import ad.util.AdLogger;
import reso.loader.core.download.api.ResourceCallback;
import reso.loader.core.download.api.ResourceInfo;
import reso.loader.core.download.api.TaskFactory;

public class AdTracker {
    private static final AdLogger log = new AdLogger(AdTracker.class.getSimpleName());

    final Context adContext;
    final BaseAdView adView;
    final DownloadListener downloadListener = new NetworkCallback(this);
    final ResourceCallback resourceCallback = new ResourceListener(this);
    final TaskFactory taskFactory = new TaskStarter(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String sessionId = UUID.randomUUID().toString();
    private volatile boolean active;

    public AdTracker(Context context, BaseAdView adView) {
        this.adContext = context;
        this.adView = adView;
        adView.stats = this;
    }

    boolean isActive() {
        return active;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    // The ad view's listeners hear the error on the main looper.
    void notifyError(AdErrorCode code) {
        handler.post(new ErrorNotifier(this, code));
    }

    // Goes on to show the ad.
    void proceed() {
        adView.display();
    }

    void stop() {
        active = false;
        taskFactory.stopTask();
        log.info("stopped " + sessionId);
    }

    // Ends tracking: stop runs later on the main looper.
    public void destroy() {
        handler.post(new StopRunner(this));
    }

    String getSessionId() {
        return sessionId;
    }

    void track(AdInfo info, HashMap params, String type, String mode, long time, String extra, View view) {
        log.info("track " + type + "/" + mode + " at " + time);
    }

    void trackEvent(Context context, String event, String url, String path) {
        log.info("event " + event + ": " + url + " " + path);
    }

    void trackResourceEvent(String event, ResourceInfo info) {
        log.info("event " + event + ": " + info.url + " " + info.path);
    }

    void report(String adId, String action, String mode, String sessionId) {
        log.info("report " + adId + " " + action + "/" + mode + " " + sessionId);
    }
}
