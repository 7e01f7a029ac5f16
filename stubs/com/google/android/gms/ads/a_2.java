package com.google.android.gms.ads;

/**
 * Stand-in for the listener base of the ad network's SDK that AdMobAdapter uses (no network):
 * every event does nothing unless a subclass overrides it. d() is the finished load, b() the
 * user leaving the app for the ad after a click.
 */
public class a_2 {

    public void a() {
    }

    public void a(int code) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
