/*
 * Decides whether ads should be visible and reports each change through an AdsCallback, without
 * touching views itself. A caller binds an AdView with attachAdView, which installs an AdListener
 * that feeds back into hideAds and pendingShows. showForMode then routes mode 10 to a countdown on
 * pendingShows and mode 20 to AdTiming's bonus-time check. The hidden flag and pendingShows are
 * the state these paths share.
 */
package com.daltalor.studio.b.adcontrol;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.daltalor.studio.ads.AdTiming;

/**
 * AdsManager is responsible for organizing the way ads are presented.
 */
public class AdsManager {

    // Ad views attached to this manager; only the first slot is used.
    private View[] adViews = new View[4];
    /**
     * Starts true so that the first qualifying showAds call fires onShow.
     */
    private boolean hidden = true;
    private AdsCallback callback;
    private AdListener listener;
    private AdView adView;
    /**
     * Package-private so that AdListener can set it. showAds decrements it on every call, with no
     * lower bound.
     */
    int pendingShows = 0;

    private String logTag = "AdsManager";

    // Debug logging is disabled.
    private void log(String tag, String msg) {
    }

    /**
     * Also reached from AdListener.b and from a failed bonus check. It fires onHide even when ads
     * are already hidden.
     */
    final void hideAds() {
        log(logTag, "hide Ads");
        hidden = true;
        if (callback != null) {
            callback.onHide();
        }
    }

    public void setCallback(AdsCallback newCallback) {
        callback = newCallback;
    }

    /**
     * Replaces any earlier view and listener; the view is stored both in adView and in slot 0.
     */
    public void attachAdView(AdView adView) {
        this.adView = adView;
        listener = new AdListener(this);
        this.adView.setAdListener(listener);
        adViews[0] = this.adView;
    }

    public boolean showAds() {

        boolean isShown = false;
        Log.i(logTag, "showAds");
        // From the initial 0, the first call drops the count to -1 and shows ads. After AdListener
        // sets it to 1, the first call drops it to 0 and ads stay hidden; the second call shows
        // them.
        pendingShows--;

        if ((pendingShows < 0) && hidden) {
            log(logTag, "show ads");
            hidden = false;
            if (callback != null) {
                callback.onShow();
            }
            isShown = true;
        }

        return isShown;
    }

    /**
     * 10 selects the picture mode, 20 the bonus time mode; any other type
     * returns true.
     * 
     * @param type
     */
    public boolean showForMode(int type) {
        boolean isShown = true;

        switch (type) {
        case 10:
            isShown = showAds();
            break;
        case 20:
            isShown = showWithBonusTime();
            break;
        }

        return isShown;
    }

    /**
     * Unlike showAds, this ignores hidden and fires onShow on every passing check. The very first
     * check only seeds AdTiming's clock and returns false, so that call hides ads.
     */
    public boolean showWithBonusTime() {
        boolean isShown = false;
        Log.i(logTag, "showAds with bonus time mode.");
        if (AdTiming.checkBonusTime()) {
            log(logTag, "show ads");
            hidden = false;
            if (callback != null) {
                callback.onShow();
            }
            isShown = true;
        } else {
            hideAds();
        }

        return isShown;
    }
}
