/*
 * Extends a_2 so that its b() callback hides the bound AdsManager's ads and restarts AdTiming's
 * bonus-time clock. Its other callbacks do nothing.
 */
package com.daltalor.studio.b.adcontrol;

import com.daltalor.studio.ads.AdTiming;

/**
 * This is the callback handler of ads 
 *
 */
public class AdListener extends com.google.android.gms.ads.a_2 {

    final AdsManager manager;

    public AdListener(AdsManager adsManager) {
        manager = adsManager;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int code) {
    }

    @Override
    public void b() {
        // With pendingShows at 1, the next showAds call leaves it at 0 and ads stay hidden; the
        // call after that shows them.
        manager.pendingShows = 1;
        AdTiming.resetBonusCheck();
        manager.hideAds();
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

}
