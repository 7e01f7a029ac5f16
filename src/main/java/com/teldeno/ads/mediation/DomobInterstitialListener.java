/*
 * Implements ab for the interstitial created in DomobAdapter.initialize. Every callback logs, and
 * only c() acts on the adapter.
 */
package com.teldeno.ads.mediation;

import android.util.Log;

import ad.splash.ab;
import ad.splash.v;
import ad.splash.z;

class DomobInterstitialListener implements ab {
    final DomobAdapter adapter;

    DomobInterstitialListener(DomobAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        Log.i("fm.ad.domob", "onAdReady");
    }

    @Override
    public void a(v error) {
        Log.i("fm.ad.domob", "onInterstitialAdFailed");
    }

    @Override
    public void a(z ad) {
        Log.i("fm.ad.domob", "onInterstitialAdClicked");
    }

    @Override
    public void b() {
        Log.i("fm.ad.domob", "onInterstitialAdPresent");
    }

    @Override
    public void c() {
        // Calls a() on the adapter's interstitial, the same call initialize makes after attaching
        // this listener, and only then logs onInterstitialAdDismiss.
        adapter.interstitial.a();
        Log.i("fm.ad.domob", "onInterstitialAdDismiss");
    }

    @Override
    public void d() {
        Log.i("fm.ad.domob", "onLandingPageOpen");
    }

    @Override
    public void e() {
        Log.i("fm.ad.domob", "onLandingPageClose");
    }

    @Override
    public void f() {
        Log.i("fm.ad.domob", "onInterstitialAdLeaveApplication");
    }

}
