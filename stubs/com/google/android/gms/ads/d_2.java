package com.google.android.gms.ads;

/**
 * Stand-in for the ad request builder of the ad network's SDK that AdMobAdapter uses (no
 * network): the app sets nothing on it, so the request it builds is the builder itself.
 */
public class d_2 {

    public d_2 a() {
        return this;
    }
}
