/*
 * Implemented by an activity to receive show and hide events from the adapters.
 */
package com.teldeno.ads.mediation;

public interface InterstitialCallback {
    public void onShow();

    public void onHide();
}
