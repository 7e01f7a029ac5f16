/*
 * Decides ad visibility without an AdsManager by calling the given InterstitialCallback directly.
 * Mode 10 counts down bonusCounter, mode 20 asks AdTiming for bonus time, and any other mode
 * returns true with no callback.
 */
package com.teldeno.ads.mediation;

import android.util.Log;

import com.daltalor.studio.ads.AdTiming;

public class BonusMode {
    /**
     * Starts at 0, so the first picture-mode call takes it to -1 and shows ads.
     */
    private int bonusCounter = 0;

    private final InterstitialCallback callback;

    public BonusMode(InterstitialCallback callback) {
        this.callback = callback;
    }

    /**
     * After this, the next picture-mode call leaves the counter at 0 and fires no callback; the
     * call after that shows ads.
     */
    public void resetCounter() {
        bonusCounter = 1;
        callback.onHide();
    }

    public boolean showForMode(int mode) {
        switch (mode) {
        case 10:
            return showWithPictureMode();
        case 20:
            return showWithTimeMode();
        default:
            return true;
        }
    }

    public boolean showWithPictureMode() {
        bonusCounter--;
        boolean isShown = false;
        if (bonusCounter < 0) {
            isShown = true;
            callback.onShow();
        }
        Log.i("fm.ad.domob", "showAdsWithBonusPictureMode: " + isShown);
        return isShown;
    }

    public boolean showWithTimeMode() {
        boolean isShown = false;
        if (AdTiming.checkBonusTime()) {
            isShown = true;
            callback.onShow();
        } else {
            isShown = false;
            callback.onHide();
        }
        Log.i("fm.ad.domob", "showAdsWithBonusTimeMode: " + isShown);
        // The result is only logged; callers always get false.
        return false;
    }
}
