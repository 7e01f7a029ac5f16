/*
 * Robolectric tests of AdDialog. Each test builds a fresh activity, dialog and ad view through
 * options(), which also records every listener and close-callback call into one string. The test
 * then shows the ad and checks the view tree, cancelability and event order, using later() to move
 * the main looper's clock past the close-button delay and the auto close.
 */
package ad.splash;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {

    private final StringBuilder events = new StringBuilder();
    private Activity activity;
    private AdDialog dialog;
    private View ad;

    /**
     * Must run first in each test, since it also creates the activity, the dialog and the ad view
     * the test uses.
     */
    private DialogOptions options(boolean bordered) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new AdDialog(activity);
        ad = new View(activity);
        DialogOptions o = new DialogOptions(activity);
        o.width = 300;
        o.height = 250;
        o.bordered = bordered;
        o.showCloseButton = true;
        o.cancelable = true;
        o.delay = 1000;
        o.listener = new AdDialogListener() {
            public void onOpen() { events.append("open "); }
            public void onVisible() { events.append("visible "); }
            public void onClosed() { events.append("closed"); }
        };
        o.closeCallback = new AdCallback() {
            public void onClose() { events.append("close "); }
        };
        return o;
    }

    /**
     * Advances the paused main looper's clock by ms, running every task posted to come due within
     * it.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void showsMaskBorderAndDelayedCloseThenClosesItself() {
        DialogOptions o = options(true);
        o.autoClose = true;
        o.autoCloseDelay = 5000;
        dialog.showDialog(ad, o);
        // The ad sits in a frame inside a container whose second child is the close button.
        ViewGroup frame = (ViewGroup) ad.getParent();
        ViewGroup container = (ViewGroup) frame.getParent();
        View close = container.getChildAt(1);
        assertEquals(Color.argb(150, 0, 0, 0), ((ColorDrawable) container.getBackground()).getColor());
        assertNotNull(frame.getBackground());
        // The bordered frame is 320 wide for an ad width of 300.
        assertEquals(320, frame.getLayoutParams().width);
        assertEquals(View.GONE, close.getVisibility());
        // Although cancelable is set, the dialog cannot be cancelled until the close button
        // appears after the 1000 ms delay.
        assertFalse(shadowOf(dialog.dialog).isCancelable());
        assertEquals("open ", events.toString());
        later(1000);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(shadowOf(dialog.dialog).isCancelable());
        // 1000 plus 4000 makes up the 5000 ms auto-close delay, counted from showing.
        later(4000);
        assertFalse(dialog.dialog.isShowing());
        assertNull(ad.getParent());
        assertEquals("open visible close closed", events.toString());
    }

    @Test
    public void closeButtonDismissesAnUnmaskedUnborderedDialog() {
        DialogOptions o = options(false);
        o.showMask = false;
        dialog.showDialog(ad, o);
        ViewGroup frame = (ViewGroup) ad.getParent();
        ViewGroup container = (ViewGroup) frame.getParent();
        assertNull(container.getBackground());
        assertNull(frame.getBackground());
        container.getChildAt(1).performClick();
        // Runs tasks already due, such as a dismissal posted by the click.
        later(0);
        assertFalse(dialog.dialog.isShowing());
        assertNull(ad.getParent());
    }

    @Test
    public void refusesAViewThatAlreadyHasAParent() {
        DialogOptions o = options(true);
        new FrameLayout(activity).addView(ad);
        dialog.showDialog(ad, o);
        // A view that already has a parent is refused, so there is no dialog and no events.
        assertNull(dialog.dialog);
        assertEquals("", events.toString());
    }
}
