// Stand-in for part of an ad network's SDK: the splash's context, which reports its events; with no network it writes them to the log.
package ad.splash;

import android.content.Context;

import ad.util.AdLogger;

class SplashContext {
    private static final AdLogger log = new AdLogger(SplashContext.class.getSimpleName());
    final Context splashContext;

    SplashContext(Context context) {
        this.splashContext = context;
    }

    void reportEvent(Context context, String event, String message) {
        log.info("event " + event + ": " + message);
    }
}
