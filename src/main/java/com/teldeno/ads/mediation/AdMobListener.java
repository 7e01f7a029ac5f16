/*
 * Extends a_2 so that its d() calls the adapter's interstitial.a() and then restarts AdTiming's
 * interstitial interval.
 */
package com.teldeno.ads.mediation;

import com.daltalor.studio.ads.AdTiming;
import com.google.android.gms.ads.a_2;

class AdMobListener extends a_2 {
    final AdMobAdapter adapter;

    AdMobListener(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
    }

    @Override
    public void d() {
        adapter.interstitial.a();
        AdTiming.onInterstitialShown();
    }
}
