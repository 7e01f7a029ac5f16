/*
 * Robolectric tests that start the launcher activity with the "ad_network" preference set to
 * "admob" or "domob" and check how the banner and interstitial follow AdTiming's time windows.
 * Time moves only when the main looper is idled for a span, and because AdTiming is instrumented,
 * its time readings move with it. Before the activity starts, each timing test sets AdTiming's
 * class-level state, either by zeroing the last bonus check or by recording an interstitial as
 * just shown. Both networks run the same banner sequence through
 * followsBonusTimeClicksAndPictures. The last two tests check AdTiming.initialize and the install
 * referrer broadcast.
 */
package com.teldeno.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import ad.splash.w;
import com.daltalor.studio.ads.AdTiming;
import com.google.android.gms.ads.AdView;
import com.teldeno.glow.GlowActivity;
import com.teldeno.glow.R;

/** AdTiming is instrumented so that its System.currentTimeMillis() follows Robolectric's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.daltalor.studio.ads")
public class AdJobsTest {

    /**
     * The network is written with commit, which writes synchronously, before setup runs create,
     * start and resume, so the activity can see it from its first lifecycle step.
     */
    private static ActivityController<GlowActivity> start(String network) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ad_network", network).commit();
        return Robolectric.buildActivity(GlowActivity.class).setup();
    }

    private static void later(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due; later(0) runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private static void clear(Activity a) {
        // The tests use this clear item as the "next picture" event that the ad logic counts.
        a.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear));
    }

    /** AdTiming as a fresh launch finds it: no bonus check yet. */
    private static void firstLaunch() throws Exception {
        // setLong takes null as its target because the field is static; setAccessible lets the
        // write through whatever access modifier the field has.
        java.lang.reflect.Field last = AdTiming.class.getDeclaredField("lastBonusCheck");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    private static int bar(Activity a) {
        // Reads the visibility of the bar that holds the banner, not of the ad view, so both
        // networks can be checked the same way.
        return a.findViewById(R.id.banner_bar).getVisibility();
    }

    @Test
    public void adMobBannerLoadsAndFollowsTheActivity() {
        ActivityController<GlowActivity> c = start("admob");
        AdView ad = c.get().findViewById(R.id.ad_view);
        // Runs what setup left on the looper so the load finishes before the text is read.
        later(0);
        assertEquals("Ad", ad.getText().toString());
        // Pause should disable the ad, resume should enable it again, and destroy should leave it
        // GONE.
        c.pause();
        assertFalse(ad.isEnabled());
        c.resume();
        assertTrue(ad.isEnabled());
        c.pause().stop().destroy();
        assertEquals(View.GONE, ad.getVisibility());
    }

    /** Bonus time shows, a click hides and restarts the window and skips one picture. */
    @Test
    public void adMobBannerShownOrHidden() throws Exception {
        // Must come before start, so that the first resume finds no bonus check yet.
        firstLaunch();
        ActivityController<GlowActivity> c = start("admob");
        followsBonusTimeClicksAndPictures(c, c.get().findViewById(R.id.ad_view));
    }

    @Test
    public void adMobInterstitialLoadedThenShownAtItsInterval() {
        // Recording a show now makes the interval count from this moment, so the first clear below
        // shows nothing.
        AdTiming.onInterstitialShown();
        GlowActivity a = start("admob").get();
        clear(a);
        later(0);
        assertNull(ShadowDialog.getLatestDialog());
        // 600001 ms is one past 600000. The clear after it only asks for the interstitial; the
        // dialog appears once the looper runs.
        later(600001);
        clear(a);
        assertNull(ShadowDialog.getLatestDialog());
        later(0);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        // The interval restarts at the show, so a clear right after dismissing leaves the same
        // dialog as the latest.
        clear(a);
        later(0);
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** Same rules as the AdMob banner, through BonusMode and the overlay the click opens. */
    @Test
    public void domobBannerReplacesThePlaceholderAndFollowsBonusMode() throws Exception {
        firstLaunch();
        ActivityController<GlowActivity> c = start("domob");
        GlowActivity a = c.get();
        // With domob the placeholder ad view is gone, and the bar's first child is the domob
        // banner.
        assertNull(a.findViewById(R.id.ad_view));
        View banner = ((ViewGroup) a.findViewById(R.id.banner_bar)).getChildAt(0);
        assertTrue(banner instanceof w);
        followsBonusTimeClicksAndPictures(c, banner);
    }

    /** Hidden for 3 minutes after the first bonus check, shown after; a click hides it and skips one picture. */
    private static void followsBonusTimeClicksAndPictures(ActivityController<GlowActivity> c, View banner) {
        GlowActivity a = c.get();
        // Timeline from the first resume: 0 ms is hidden, 120000 ms is still hidden, and 181000 ms
        // is past the 180000 ms window, so it is shown.
        assertEquals(View.GONE, bar(a));
        later(120000);
        c.pause().resume();
        assertEquals(View.GONE, bar(a));
        later(61000);
        c.pause().resume();
        assertEquals(View.VISIBLE, bar(a));
        // The click hides the bar at once and restarts the window, so the next resume keeps it
        // hidden.
        banner.performClick();
        assertEquals(View.GONE, bar(a));
        c.pause().resume();
        assertEquals(View.GONE, bar(a));
        // The first clear after the click is the skipped picture; the second one shows the bar
        // again with no time passing.
        clear(a);
        assertEquals(View.GONE, bar(a));
        clear(a);
        assertEquals(View.VISIBLE, bar(a));
    }

    @Test
    public void domobInterstitialShownSixtySecondsApartAndReloaded() {
        AdTiming.onInterstitialShown();
        GlowActivity a = start("domob").get();
        // 60001 ms is one past the 60000 ms gap counted from the recorded show.
        later(60001);
        clear(a);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // Clears within the 60 s after a show leave the latest dialog unchanged.
        clear(a);
        later(0);
        clear(a);
        assertSame(first, ShadowDialog.getLatestDialog());
        later(60001);
        // After 60001 ms the clear finds nothing loaded and starts a load, so no new dialog
        // appears until the looper runs.
        clear(a); // not loaded: loads again
        assertSame(first, ShadowDialog.getLatestDialog());
        later(0);
        clear(a);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.dismiss(); // loads the next
        later(60001);
        clear(a);
        assertNotSame(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void adTimingInitializeHandsTheIdsToTheSdk() {
        Activity a = Robolectric.buildActivity(Activity.class).get();
        // initialize must return the same instance as this call gives and store both ids in the
        // private "sdk" preferences file.
        assertSame(com.a.a.a_2.a(), AdTiming.initialize(a, "app-7", "unit-7"));
        SharedPreferences sdk = a.getSharedPreferences("sdk", 0);
        assertEquals("app-7", sdk.getString("app_id", null));
        assertEquals("unit-7", sdk.getString("unit_id", null));
    }

    @Test
    public void installReferrerReachesTheAnalyticsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=shop"));
        later(0);
        // A second broadcast without a referrer extra must not overwrite the value the first one
        // stored.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
        later(0);
        assertEquals("utm_source=shop",
                app.getSharedPreferences("analytics", 0).getString("referrer", null));
    }
}
