/*
 * Lists the operations both ad adapters implement: setup, banner placement and lifecycle,
 * interstitial requests and mode-based visibility.
 */
package com.teldeno.ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface AdProvider {
    /**
     * Both implementations return true. Call this before the other methods, which use what it
     * stores.
     */
    public boolean initialize(Activity activity, String publisherId, String bannerUnitId, String interstitialUnitId);

    public void attachBanner(View container, ViewGroup parent);

    public void pauseBanner();

    public void resumeBanner();

    public void loadBanner();

    public void destroyBanner();

    public void showInterstitial();

    public boolean showForMode(int adType);
}
