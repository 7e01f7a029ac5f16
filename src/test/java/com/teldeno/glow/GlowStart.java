/*
 * Launches the app from a test run, shapes the session with optional system properties, and prints
 * a summary of the screen instead of asserting anything. The network preference is written before
 * launch; the brush is then chosen through the real options menu, and the stroke is dispatched to
 * the drawing view with one frame per point. After a last frame and a looper idle, the code counts
 * strokes, particles and drawn vertices, and reports the banner state and the class of the ads
 * object.
 */
package com.teldeno.glow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app: the launcher activity through create, start and resume, on Robolectric's
 * Android with the ad stand-ins of stubs/. Optional:
 * -Dbrush=RAIL (a DrawType without DRAW_PARTICLE_), -Dstroke="100,100 140,120 180,160" (the points
 * of one stroke), -Dad_network=domob. Prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class GlowStart {

    @Test
    public void start() {
        String network = System.getProperty("ad_network");
        // The preference is written before the activity is built, as it must be for the launch to
        // read it.
        if (network != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("ad_network", network).commit();
        }
        GlowActivity activity = Robolectric.buildActivity(GlowActivity.class).setup().get();
        GlowRenderer renderer = activity.renderer;
        View drawing = activity.findViewById(R.id.drawing);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 480, 640);

        String brush = System.getProperty("brush");
        if (brush != null) {
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            // The title is looked up by DrawType ordinal in brush_names, so the array must follow
            // DrawType's order. -Dbrush=RAIL becomes DRAW_PARTICLE_RAIL, and an unknown name makes
            // valueOf throw.
            String name = activity.getResources().getStringArray(R.array.brush_names)[
                    DrawType.valueOf("DRAW_PARTICLE_" + brush).ordinal()];
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Every item whose title matches is selected, not only the first.
                if (name.contentEquals(item.getTitle())) {
                    activity.onOptionsItemSelected(item);
                }
            }
        }
        String stroke = System.getProperty("stroke");
        if (stroke != null) {
            // Points are separated by whitespace and written as "x,y"; "100,100 140,120" gives
            // DOWN at 100,100 and MOVE at 140,120, with no UP. A point without a comma or a number
            // throws.
            String[] points = stroke.trim().split("\\s+");
            for (int i = 0; i < points.length; i++) {
                String[] xy = points[i].split(",");
                int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
                drawing.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                        Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0));
                renderer.onDrawFrame(null);
            }
        }
        renderer.onDrawFrame(null);
        // Idling runs the main looper's pending tasks, so the banner state is settled before it is
        // printed.
        shadowOf(Looper.getMainLooper()).idle();

        int particles = 0;
        int vertices = 0;
        for (ParticleSystem system : renderer.systems) {
            particles += system.particles.size();
            // Stroke brushes count six vertices for each particle that is no longer alive; other
            // systems count vertexCount × layerCount, so 24 vertices over one layer adds 24.
            if (system instanceof StrokeEmitter) {
                for (Particle p : system.particles) {
                    vertices += p.isAlive() ? 0 : 6;
                }
            } else {
                vertices += system.vertexCount * system.layerCount;
            }
        }
        System.out.println("brush: " + renderer.drawType);
        System.out.println("strokes: " + renderer.systems.size());
        System.out.println("particles: " + particles);
        System.out.println("vertices drawn: " + vertices);
        System.out.println("banner: " + (activity.findViewById(R.id.banner_bar).getVisibility() == View.VISIBLE
                ? "shown" : "hidden"));
        // The simple class name of the ads object shows which network the launch picked.
        System.out.println("network: " + activity.ads.getClass().getSimpleName());
    }
}
