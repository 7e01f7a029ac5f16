/*
 * Implements AdProvider with a w banner and a z interstitial, using BonusMode instead of
 * AdsManager for visibility. initialize stores the ids, creates the interstitial, registers
 * DomobInterstitialListener on it, calls its a() and sets a 60-second AdTiming interval.
 * attachBanner must come after initialize, because the banner reads the stored ids. The banner
 * replaces the given child view in its parent, and the banner lifecycle methods do nothing.
 */
package com.teldeno.ads.mediation;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.splash.w;
import ad.splash.z;
import com.daltalor.studio.ads.AdTiming;

public class DomobAdapter implements AdProvider {

    // Details about this ad request
    private static String publisherId;
    private static String bannerSlotId;
    private static String interstitialSlotId;

    /**
     * Package-private; DomobBannerListener reads it both for callbacks and as its Context.
     */
    Activity activity;
    private w banner;
    /**
     * Package-private so that DomobInterstitialListener can call a() on it.
     */
    z interstitial;
    /**
     * Stays null unless the activity implements InterstitialCallback; when set, showForMode defers
     * to it.
     */
    BonusMode bonusMode;

    public DomobAdapter() {
        Log.i("fm.ad.domob", "Domob SDK selected");
    }

    @Override
    public void loadBanner() {
    }

    @Override
    public void attachBanner(View childView, ViewGroup parentView) {
        if (activity instanceof InterstitialCallback) {
            bonusMode = new BonusMode((InterstitialCallback) activity);
        }

        // publisherId and bannerSlotId are static and set only in initialize, so calling this
        // first passes nulls.
        banner = new w(activity, publisherId, bannerSlotId);
        banner.setAdEventListener(new DomobBannerListener(this));
        // Center the banner horizontally
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        banner.setLayoutParams(lp);

        // The banner takes childView's index, so the order of siblings is kept. If childView is
        // not a child, indexOfChild returns -1 and addView appends the banner at the end.
        int index = parentView.indexOfChild(childView);
        parentView.removeView(childView);
        parentView.addView(banner, index);
    }

    @Override
    public boolean showForMode(int adType) {
        if (bonusMode != null) {
            return bonusMode.showForMode(adType);
        }
        // Without a BonusMode, every type reports true and no callback fires.
        return true;
    }

    @Override
    public boolean initialize(Activity activity, String publisherId, String bannerUnitId, String interstitialUnitId) {
        this.activity = activity;
        DomobAdapter.publisherId = publisherId;
        DomobAdapter.bannerSlotId = bannerUnitId;
        DomobAdapter.interstitialSlotId = interstitialUnitId;
        interstitial = new z(activity, publisherId, interstitialUnitId, "300x250");
        interstitial.a(new DomobInterstitialListener(this));
        interstitial.a();
        // Even with 60 seconds, the first interstitial still waits more than 3 minutes from the
        // first showInterstitial, because AdTiming seeds its clock from its 3-minute short window.
        // Later ones need 60 seconds since the last show.
        AdTiming.setInterstitialInterval(60000L); // 60 seconds
        return true;
    }

    @Override
    public void pauseBanner() {
    }

    @Override
    public void resumeBanner() {
    }

    @Override
    public void destroyBanner() {
    }

    @Override
    public void showInterstitial() {
        Log.i("fm.ad.domob", "Interstitial Ad is about to show");
        if (AdTiming.isInterstitialReady()) {
            Log.i("fm.ad.domob", "Interstitial Ad is coming");
            // When not loaded yet, starts another load instead of showing.
            if (interstitial.b()) {
                interstitial.a(activity);
                // Only a shown interstitial restarts the interval. The else branch leaves it
                // untouched, so the next call passes the timing check again at once.
                AdTiming.onInterstitialShown();
            } else {
                Log.i("fm.ad.domob", "Interstitial Ad is not ready");
                interstitial.a();
            }

        }
    }

}
