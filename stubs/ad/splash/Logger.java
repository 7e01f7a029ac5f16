// Stand-in for part of an ad network's SDK: the shared log of messages the SDK receives.
package ad.splash;

import ad.util.AdLogger;

class Logger {
    private static Logger instance;
    private final AdLogger log = new AdLogger(Logger.class.getSimpleName());

    static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    void log(String message) {
        log.info(message);
    }
}
