/*
 * Passes AdsManager's show and hide events on to the adapter's activity.
 */
package com.teldeno.ads.mediation;

import com.daltalor.studio.b.adcontrol.AdsCallback;

class AdsManagerCallback implements AdsCallback {
    final AdMobAdapter adapter;

    AdsManagerCallback(AdMobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onHide() {
        // When the activity does not implement InterstitialCallback, both events are ignored. The
        // check runs on every call, so the activity field is read fresh each time.
        if (adapter.activity instanceof InterstitialCallback) {
            ((InterstitialCallback) adapter.activity).onHide();
        }
    }

    @Override
    public void onShow() {
        if (adapter.activity instanceof InterstitialCallback) {
            ((InterstitialCallback) adapter.activity).onShow();
        }
    }
}
