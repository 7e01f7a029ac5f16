/*
 * Implements s for the banner built in DomobAdapter.attachBanner, and mostly logs each event. Its
 * b() resets the adapter's BonusMode counter and AdTiming's bonus check. Its e() tells the
 * activity to hide ads when the activity implements InterstitialCallback.
 */
package com.teldeno.ads.mediation;

import android.content.Context;
import android.util.Log;

import ad.splash.s;
import ad.splash.v;
import ad.splash.w;
import com.daltalor.studio.ads.AdTiming;

class DomobBannerListener implements s {
    final DomobAdapter adapter;

    DomobBannerListener(DomobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(w view) {
        Log.i("fm.ad.domob", "onDomobAdReturned");
    }

    @Override
    public void a(w view, v error) {
        Log.i("fm.ad.domob", "onDomobAdFailed");
    }

    @Override
    public void b(w view) {
        Log.i("fm.ad.domob", "overlayPresented");
        if (adapter.bonusMode != null) {
            // resetCounter also fires onHide, so the activity hides ads; after that, two
            // picture-mode calls are needed before they show again.
            adapter.bonusMode.resetCounter();
        }
        AdTiming.resetBonusCheck();
    }

    @Override
    public void c(w view) {
        Log.i("fm.ad.domob", "Overrided be dismissed");
    }

    @Override
    public void d(w view) {
        Log.i("fm.ad.domob", "onDomobLeaveApplication");
    }

    @Override
    public void e(w view) {
        Log.i("fm.ad.domob", "onDomobAdClicked");
        if (adapter.activity instanceof InterstitialCallback) {
            ((InterstitialCallback) adapter.activity).onHide();
        }
    }

    @Override
    public Context f() {
        // Supplies the adapter's activity as the Context; it is null if initialize has not run.
        return adapter.activity;
    }

}
