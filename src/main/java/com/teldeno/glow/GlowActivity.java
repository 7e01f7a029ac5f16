/*
 * Wires a GLSurfaceView to one GlowRenderer that serves as both its renderer and its touch
 * listener, chooses an ad adapter from a preference and starts its banner, and fills the options
 * menu with one item per DrawType. Resume and pause are forwarded to the GL view and the banner,
 * with pause running in the reverse order of resume, and the adapter's show and hide callbacks
 * toggle the banner bar.
 */
package com.teldeno.glow;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.daltalor.studio.ads.AdTiming;
import com.teldeno.ads.mediation.AdMobAdapter;
import com.teldeno.ads.mediation.AdProvider;
import com.teldeno.ads.mediation.DomobAdapter;
import com.teldeno.ads.mediation.InterstitialCallback;

/**
 * The launcher: the drawing surface with its brushes, and the banner under it.
 */
public class GlowActivity extends Activity implements InterstitialCallback {

    /**
     * Menu ids of the brushes: BRUSH_ITEM plus the DrawType's ordinal.
     */
    private static final int BRUSH_ITEM = Menu.FIRST;

    GlowRenderer renderer;

    AdProvider ads;

    private GLSurfaceView drawing;

    private View bannerBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the renderer is built, so the value is in place before any ParticleSettings
        // is made.
        Screen.density = getResources().getDisplayMetrics().density;
        setContentView(R.layout.main);

        renderer = new GlowRenderer(this);
        drawing = (GLSurfaceView) findViewById(R.id.drawing);
        // GLSurfaceView only accepts the client version before setRenderer, and version 2 matches
        // the GLES20 calls the renderer makes.
        drawing.setEGLContextClientVersion(2);
        drawing.setPreserveEGLContextOnPause(true);
        drawing.setRenderer(renderer);
        drawing.setOnTouchListener(renderer);

        bannerBar = findViewById(R.id.banner_bar);
        // A stored preference wins over the resource default; only the exact literal below picks
        // the first adapter class, and any other value picks the second.
        String network = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("ad_network", getString(R.string.ad_network));
        ads = "domob".equals(network) ? new DomobAdapter() : new AdMobAdapter();
        ads.initialize(this, getString(R.string.ad_publisher_id), getString(R.string.ad_banner_unit_id),
                getString(R.string.ad_interstitial_unit_id));
        ads.attachBanner(findViewById(R.id.ad_view), (ViewGroup) bannerBar);
        ads.loadBanner();
        AdTiming.initialize(this, getString(R.string.sdk_app_id), getString(R.string.sdk_unit_id));
    }

    @Override
    protected void onResume() {
        super.onResume();
        drawing.onResume();
        ads.resumeBanner();
        ads.showForMode(20);
    }

    @Override
    protected void onPause() {
        ads.pauseBanner();
        drawing.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads.destroyBanner();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The names array is indexed by ordinal, so it needs an entry for every DrawType.
        String[] names = getResources().getStringArray(R.array.brush_names);
        for (DrawType type : DrawType.values()) {
            // With Menu.FIRST equal to 1, the brush of ordinal 3 gets id 4; onOptionsItemSelected
            // subtracts BRUSH_ITEM to get back to it.
            menu.add(Menu.NONE, BRUSH_ITEM + type.ordinal(), Menu.NONE, names[type.ordinal()]);
        }
        return true;
    }

    /**
     * Clearing starts a new picture, which is when the ads may show.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_clear) {
            renderer.clear();
            ads.showForMode(10);
            ads.showInterstitial();
            return true;
        }
        // Ids outside the brush range fall through to the superclass.
        if (id >= BRUSH_ITEM && id < BRUSH_ITEM + DrawType.values().length) {
            renderer.setDrawType(DrawType.values()[id - BRUSH_ITEM]);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onShow() {
        bannerBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        bannerBar.setVisibility(View.GONE);
    }
}
