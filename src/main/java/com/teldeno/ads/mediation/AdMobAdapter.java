/*
 * Implements AdProvider on top of an AdView banner and an f interstitial. initialize stores the
 * ids, creates an AdsManager and sets a 10-minute interstitial interval. attachBanner then hands
 * the AdView to that manager, with an AdsManagerCallback that forwards show and hide events to the
 * activity. An interstitial is requested only when AdTiming reports that enough time has passed,
 * and AdMobListener records the time afterwards.
 */
package com.teldeno.ads.mediation;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f;
import com.daltalor.studio.b.adcontrol.AdsManager;
import com.daltalor.studio.ads.AdTiming;

public class AdMobAdapter implements AdProvider {

    // Set this member for Logging
    private final String logTag = this.getClass().getSimpleName();

    // Details about this ad request
    private static String publisherId;
    private static String bannerUnitId;
    private static String interstitialUnitId;

    /**
     * Package-private; AdsManagerCallback reads it to find the InterstitialCallback.
     */
    Activity activity;
    private AdView bannerView;
    /**
     * Package-private; AdMobListener reads it, so it must hold the most recently created f.
     */
    f interstitial;
    private d_2 adRequest;
    private AdsManager adsManager;

    /**
     * Needs initialize to set adRequest and attachBanner to set bannerView; if either has not run,
     * the field is still null.
     */
    @Override
    public void loadBanner() {
        bannerView.a(adRequest.a());

    }

    @Override
    public void attachBanner(final View childView, final ViewGroup parentView) {

        // childView must be an AdView, or this cast throws ClassCastException.
        bannerView = (AdView) childView;
        adsManager.attachAdView(bannerView);
        adsManager.setCallback(new AdsManagerCallback(this));
    }

    @Override
    public boolean showForMode(int adType) {
        // The manager's answer is dropped, so this returns true whatever the manager decides.
        adsManager.showForMode(adType);
        return true;
    }

    @Override
    public boolean initialize(Activity activity, String publisherId, String bannerUnitId,
            String interstitialUnitId) {
        this.activity = activity;
        adsManager = new AdsManager();

        // These ids are static, so a later initialize call overwrites them for every instance.
        AdMobAdapter.publisherId = publisherId;
        AdMobAdapter.bannerUnitId = bannerUnitId;
        AdMobAdapter.interstitialUnitId = interstitialUnitId;
        adRequest = new d_2();
        // Sets the shared AdTiming interval, which DomobAdapter also sets; whichever initialize
        // runs last decides the value.
        AdTiming.setInterstitialInterval(600000L); // 10 minutes
        return true;
    }

    @Override
    public void pauseBanner() {
        bannerView.b();
    }

    @Override
    public void resumeBanner() {
        bannerView.c();
    }

    @Override
    public void destroyBanner() {
        bannerView.a();
    }

    @Override
    public void showInterstitial() {
        Log.i(logTag, "Interstitial Ad is about to show");
        // AdTiming's first call only seeds its clock and returns false. For any interval, the
        // first true comes once more than 3 minutes have passed since that call; after that it
        // comes one interval after each onInterstitialShown.
        if (AdTiming.isInterstitialReady()) {
            Log.i(logTag, "Interstitial Ad is coming");
            // A new f and d_2 are built for each request, replacing the interstitial field that
            // the listener reads.
            interstitial = new f(activity);
            interstitial.a(interstitialUnitId);
            d_2 adRequest = new d_2();
            interstitial.a(adRequest.a());
            interstitial.a(new AdMobListener(this));
        }
    }

}
