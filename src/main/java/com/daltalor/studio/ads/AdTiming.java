package com.daltalor.studio.ads;

import android.app.Activity;
import android.util.Log;

/**
 * AdTiming is a central place to manage and control displaying of ads. It keeps
 * the timing state for bonus time and the interval between interstitial ads.
 */
public class AdTiming {

    /**
     * Tag shared by the timing log lines so they can be filtered together.
     */
    static String logTag = "Ads";
    private static String appId;
    private static String adUnitId;

    /**
     * Three minutes; also the head start before the first interstitial and the default bonus check
     * interval.
     */
    private static long shortWindowMs = 3 * 60 * 1000;
    private static long longWindowMs = 30 * 60 * 1000;
    private static long bonusUntil = 0;

    /**
     * Copied from shortWindowMs when the class loads, so later changes to shortWindowMs do not
     * move it.
     */
    private static long bonusCheckInterval = shortWindowMs;
    private static long lastBonusCheck = 0;

    private static long bonusCheckOffset = 3 * 60 * 1000;

    /**
     * Interval between every two interstitial ads
     */
    private static long interstitialInterval = 10 * 60 * 1000;
    private static long lastInterstitialTime = 0;

    private static long fullBonusWindow = 10 * 60 * 60 * 1000;
    private static long nextBonusTime = 0;

    private static long halfDayWindow = 12 * 60 * 60 * 1000;
    private static long lastDailyCheck = 0;

    private static long sessionWindow = 2 * 60 * 60 * 1000;

    /**
     * Holds no state; all timing state is static and shared process-wide.
     */
    public AdTiming() {
    }

    /**
     * Stores the ids and sets up the shared SDK instance with them.
     */
    public static com.a.a.a_2 initialize(Activity activity, String appId,
            String adUnitId) {
        AdTiming.appId = appId;
        AdTiming.adUnitId = adUnitId;
        com.a.a.a_2 sdk = com.a.a.a_2.a();
        sdk.a(activity, AdTiming.appId, AdTiming.adUnitId, null);
        return sdk;
    }

    /**
     * Moves bonusUntil forward to now plus three minutes minus thirty, i.e. 27 minutes in the
     * past, and never moves it backwards.
     */
    public static void updateBonusWindow() {
        long nextBonusUntil = System.currentTimeMillis() + shortWindowMs
                - longWindowMs;
        bonusUntil = Math.max(bonusUntil, nextBonusUntil);
    }

    public static void setInterstitialInterval(long nextInterval) {
        interstitialInterval = nextInterval;
    }

    /**
     * The first call only seeds lastBonusCheck and returns false; later calls return true once
     * more than bonusCheckInterval has passed since the last check.
     */
    public static boolean checkBonusTime() {
        boolean result = false;

        if (lastBonusCheck == 0) {
            // Seeds the clock as if a check happened bonusCheckInterval minus bonusCheckOffset ago;
            // the first true comes bonusCheckOffset (3 minutes) after this first check.
            lastBonusCheck = System.currentTimeMillis() - bonusCheckInterval
                    + bonusCheckOffset;
        } else if (System.currentTimeMillis() - lastBonusCheck > bonusCheckInterval) {
            result = true;
        }
        return result;
    }

    /**
     * Restarts the bonus window from now, so checkBonusTime returns false for the next
     * bonusCheckInterval.
     */
    public static void resetBonusCheck() {
        lastBonusCheck = System.currentTimeMillis();
    }

    /**
     * The first call never reports ready; it back-dates lastInterstitialTime so the first
     * interstitial is allowed shortWindowMs later. Example: interval 10 min, shortWindowMs 3 min,
     * ready after 3 min.
     */
    public static boolean isInterstitialReady() {
        boolean result = false;

        if (lastInterstitialTime == 0) {
            // Uses the interval set at this moment, so setInterstitialInterval must run before the
            // first call for the head start to match it.
            lastInterstitialTime = System.currentTimeMillis()
                    - interstitialInterval + shortWindowMs;
            Log.i(logTag, "ins - f");
        } else if (System.currentTimeMillis() - lastInterstitialTime > interstitialInterval) {
            Log.i(logTag,
                    "ins - t");
            result = true;
        } else {
            Log.i(logTag,
                    "ins - f");
        }
        return result;
    }

    /**
     * Restarts the interstitial interval and moves both bonus markers forward.
     */
    public static void onInterstitialShown() {
        Log.i(logTag, "ins - show");
        lastInterstitialTime = System.currentTimeMillis();
        updateBonusWindow();
        updateNextBonusTime();
    }

    /**
     * Now plus three minutes minus ten hours, kept monotonic with Math.max.
     */
    public static void updateNextBonusTime() {
        long nextTime = System.currentTimeMillis() + shortWindowMs
                - fullBonusWindow;
        nextBonusTime = Math.max(nextBonusTime, nextTime);
    }
}
