/*
 * Tests GlowActivity as launched: the kind of drawing surface, the screen density, where the
 * banner sits, a stroke for every brush in the menu, and the clear item. Touches go through the
 * drawing view's own dispatch, not straight to the renderer.
 */
package com.teldeno.glow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.daltalor.studio.ads.AdTiming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The start: the launcher activity with its drawing surface, brush menu and banner.
 */
@RunWith(RobolectricTestRunner.class)
public class GlowActivityTest {

    private GlowActivity activity;

    private View drawing;

    @Before
    public void start() {
        // a bonus window that starts now keeps the banner hidden at the first resume
        AdTiming.resetBonusCheck();
        // The surface callbacks are called by hand after setup, so the renderer has a size before
        // the first touch.
        activity = Robolectric.buildActivity(GlowActivity.class).setup().get();
        drawing = activity.findViewById(R.id.drawing);
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, 480, 640);
    }

    private void touch(int action, float x, float y) {
        // Unlike calling renderer.onTouch directly, this goes through whatever listener the
        // activity put on the view.
        drawing.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void opensWithTheDrawingSurfaceAndTheBanner() {
        assertTrue(drawing instanceof GLSurfaceView);
        // Screen.density must match the display's density once setup has run.
        assertEquals(activity.getResources().getDisplayMetrics().density, Screen.density, 0);
        // The ad's direct parent is the banner bar, so hiding the bar hides the ad.
        assertTrue(activity.findViewById(R.id.ad_view).getParent() == activity.findViewById(R.id.banner_bar));
    }

    @Test
    public void everyBrushOfTheMenuDrawsAStrokeWithItsSystem() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu has one item more than DrawType. Item 0 is not a brush, and item i maps to the
        // DrawType with ordinal i - 1, so the menu order must follow DrawType.
        assertEquals(DrawType.values().length + 1, menu.size());
        Class<?>[] systems = {GlowParticleSystem.class, GlowParticleSystem.class, GlowParticleSystem.class,
            GlowParticleSystem.class, GlowParticleSystem.class, NeonParticleSystem.class, NeonParticleSystem.class,
            SnowParticleSystem.class, RailParticleSystem.class, BurstRailParticleSystem.class,
            GlowParticleSystem.class, StrokeEmitter.class, StrokeEmitter.class, StrokeEmitter.class,
            StrokeEmitter.class};
        for (int i = 1; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            activity.onOptionsItemSelected(item);
            DrawType type = DrawType.values()[i - 1];
            touch(MotionEvent.ACTION_DOWN, 100, 100);
            touch(MotionEvent.ACTION_MOVE, 140, 120);
            touch(MotionEvent.ACTION_UP, 140, 120);
            activity.renderer.onDrawFrame(null);

            // Each pass adds exactly one system, so stroke i is at index i - 1.
            ParticleSystem system = activity.renderer.systems.get(i - 1);
            assertEquals(item.getTitle().toString(), systems[i - 1], system.getClass());
            assertEquals(type, system.settings.getDrawType());
            assertFalse(system.particles.isEmpty());
            // StrokeEmitter particles are no longer alive after their frame; every other system
            // must have vertices to draw.
            assertTrue(system instanceof StrokeEmitter ? !system.particles.get(0).isAlive() : system.vertexCount > 0);
        }
    }

    @Test
    public void clearEmptiesTheDrawingAndAsksForTheBanner() {
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        activity.renderer.onDrawFrame(null);
        // With the bonus check reset in start(), the banner is still hidden after the first
        // stroke.
        assertEquals(View.GONE, activity.findViewById(R.id.banner_bar).getVisibility());

        // Clear both empties the drawing, once a frame has been drawn, and shows the banner.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_clear));
        activity.renderer.onDrawFrame(null);
        assertTrue(activity.renderer.systems.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_bar).getVisibility());
    }
}
