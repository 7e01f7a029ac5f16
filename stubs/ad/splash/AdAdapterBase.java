// Stand-in for part of an ad network's SDK: the base of an ad adapter, with the slot size, the ad, its web view and its load state.
package ad.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import ad.util.AdLogger;

public abstract class AdAdapterBase {
    private static final AdLogger log = new AdLogger(AdAdapterBase.class.getSimpleName());

    protected Context context;
    protected AdWebView webView;
    protected Size adSize;
    protected AdInfo adInfo;
    protected SplashContext splashContext;
    protected AdTracker controller;
    protected boolean loadFinished;
    protected AdErrorCode loadError;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdAdapterBase(Context context, AdConfig config, AdInfo info, AdTracker tracker) {
        this.context = context;
        this.adSize = new Size(config.width, config.height);
        this.adInfo = info;
        this.controller = tracker;
        this.splashContext = new SplashContext(context);
    }

    public abstract void onShow();

    public abstract void onPause();

    public abstract void onResume();

    public void onPrepared() {
    }

    // May be called from any thread; the web view reloads on the main looper.
    protected void reload() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }

    protected void finishLoad() {
        log.info("load finished");
        loadFinished = true;
    }

    protected void onLoadFailed(AdErrorCode code, String message) {
        log.error(code + ": " + message);
        loadError = code;
    }
}
