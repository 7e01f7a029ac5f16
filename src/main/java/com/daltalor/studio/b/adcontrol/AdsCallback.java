package com.daltalor.studio.b.adcontrol;

/**
 * This callback will notify whether the ad is shown or hidden.
 *
 */
public interface AdsCallback {

    /**
     * Both methods may be called repeatedly with the same state.
     */
    void onHide();

    void onShow();

}
