/*
 * A shared singleton that sends monitor reports for an ad at given playback times. reportMonitors
 * sends one tracker event per call, then fires any third-party URLs stored under that exact time.
 * parseTimestamps turns a map's numeric string keys into the time points that request tasks
 * register on an AdRequest.
 */
package ad.splash;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ad.util.AdLogger;
import ad.util.UrlParamParser;

public class AdMonitor {
    private static AdMonitor instance;
    private AdLogger log = new AdLogger(AdMonitor.class.getSimpleName());

    /**
     * Creates the instance lazily on first use. The method is synchronized so that concurrent
     * first calls cannot build two instances.
     */
    public static synchronized AdMonitor getInstance() {
        if(instance == null) {
            instance = new AdMonitor();
        }

        return instance;
    }

    public void reportMonitors(Context context, long time, AdTracker tracker, AdInfo info, HashMap thirdPartyUrls, HashMap params) {
        // round down to a multiple of 100
        long rounded = time - time % 100L;
        // For a time of 1234 the tracker receives 1200 with type "p", but the third-party lookup
        // below still uses the raw key "1234".
        this.sendMonitor(tracker, info, params, "p", rounded, null);
        if(thirdPartyUrls != null) {
            String[] urls = (String[])thirdPartyUrls.get(String.valueOf(time));
            if(urls != null) {
                for(int i = 0; i < urls.length; ++i) {
                    // Blank entries are skipped, and each remaining URL gets its own request,
                    // labelled with the unrounded time.
                    if(!UrlParamParser.isEmpty(urls[i])) {
                        new MonitorRequest(context, null).send(urls[i], "third monitor( " + time + " )");
                    }
                }
            }
        }

    }

    protected void sendMonitor(AdTracker tracker, AdInfo info, HashMap params, String type, long time, View view) {
        tracker.track(info, params, type, "s", time, null, view);
    }

    public long[] parseTimestamps(HashMap map) {
        ArrayList<Long> list = new ArrayList<Long>();
        if(map != null) {
            // The result follows the map's key iteration order, and a null map gives an empty
            // array. Keys must be Strings or the cast throws.
            Iterator iterator = map.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                long value = -1L;

                try {
                    value = Long.parseLong(key);
                } catch (NumberFormatException e) {
                    this.log.error(e);
                }

                // keys that are not numbers are skipped
                if(value != -1L) {
                    list.add(value);
                }
            }
        }

        long[] result = new long[list.size()];

        for(int i = 0; i < result.length; ++i) {
            result[i] = list.get(i);
        }

        return result;
    }
}
