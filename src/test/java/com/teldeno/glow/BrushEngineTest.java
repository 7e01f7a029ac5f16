/*
 * Tests the brush engine as GlowRenderer runs it. Each test launches the activity, gives the
 * renderer a 480 by 640 surface, chooses a DrawType, feeds touch points, draws one frame, and then
 * inspects the newest ParticleSystem in renderer.systems. ParticleSettings is also checked on its
 * own for per-type presets, clamping and seed picking. Some checks reach into internals: Particle
 * fields, RailPath nodes, fillVertices output, and a field read through reflection.
 */
package com.teldeno.glow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The brushes as the start joins them: a brush chosen, a stroke touched, a frame drawn. The
 * engine's clock is Robolectric's, so a test moves it between a stroke's points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.teldeno.glow")
public class BrushEngineTest {

    private GlowRenderer renderer;

    @Before
    public void start() {
        // The surface callbacks are called by hand with null GL arguments, created before changed
        // as a GLSurfaceView orders them, so the renderer has its size before any touch.
        renderer = Robolectric.buildActivity(GlowActivity.class).setup().get().renderer;
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 480, 640);
    }

    /**
     * Pairs in xy are points: the first becomes ACTION_DOWN and the rest ACTION_MOVE, and no
     * ACTION_UP is sent. An odd count throws on xy[i + 1]. For example, (100, 100, 110, 100) gives
     * DOWN at 100,100 and MOVE at 110,100. One frame is drawn after all the points, and the last
     * system is returned.
     */
    private ParticleSystem stroke(DrawType type, float... xy) {
        renderer.setDrawType(type);
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            renderer.onTouch(null, MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        renderer.onDrawFrame(null);
        return renderer.systems.get(renderer.systems.size() - 1);
    }

    @Test
    public void everyDrawTypeGetsItsPresetAndACopyKeepsIt() {
        // period, size (density 1), min life, max life
        int[][] expected = {{50000, 30, 25, 55}, {3000, 40, 20, 80}, {8000, 20, 40, 100}, {8000, 20, 40, 100},
            {12000, 80, 60, 120}, {3000, 30, 30, 60}, {2000, 50, 40, 70}, {60000, 30, 20, 60},
            {5000, 30, 20, 60}, {1500, 30, 20, 60}, {1200, 40, 15, 45}, {3000, 15, 15, 40},
            {3000, 15, 15, 40}, {3000, 15, 15, 40}, {3000, 40, 10, 120}};
        // expected is indexed by ordinal, so its 15 rows must follow DrawType's declaration order,
        // and a new type needs a new row. Each preset is checked on both the original and its
        // copy.
        for (DrawType type : DrawType.values()) {
            ParticleSettings settings = new ParticleSettings();
            settings.setDrawType(type);
            ParticleSettings copy = new ParticleSettings(settings);
            for (ParticleSettings s : new ParticleSettings[] {settings, copy}) {
                int[] e = expected[type.ordinal()];
                assertEquals(type.name(), e[0], s.getPeriod());
                assertEquals(type.name(), e[1], s.getSize());
                assertEquals(type.name(), e[2], s.getMinLife());
                assertEquals(type.name(), e[3], s.getMaxLife());
                assertSame(type, s.getDrawType());
            }
        }
    }

    @Test
    public void settingsClampSizeAndLifeAndPickAFingerSeedOnlyAtAStrokeStart() {
        ParticleSettings s = new ParticleSettings();
        // Size is clamped to 10..120: 500 gives 120 and 1 gives 10. The life range 0..900 becomes
        // 10..120 in the same way.
        s.setSize(500);
        assertEquals(120, s.getSize());
        s.setSize(1);
        assertEquals(10, s.getSize());
        s.setLifeRange(0, 900);
        assertEquals(10, s.getMinLife());
        assertEquals(120, s.getMaxLife());

        s.setSeed(1);
        s.setAngleMode(RandomMode.RANDOM_FINGER);
        // With RANDOM_FINGER, a non-zero argument leaves the seed at 1, while 0 picks a new seed
        // in 4097..4104; the test treats 0 as the stroke start.
        s.randomizeAngle(3);
        assertEquals(1, s.getSeed());
        s.randomizeAngle(0);
        assertTrue(s.getSeed() >= 4097 && s.getSeed() <= 4104);
        assertTrue(GlResources.createColor(s.getSeed()) != null);
        // a handle past the palette, as randomInt(4097, 4104) rarely gives, wraps into it
        assertEquals(GlResources.createColor(4097).red, GlResources.createColor(4105).red, 0);
    }

    @Test
    public void glowUpdatesEmitAParticleAndASecondOnASizeSpreadAndDrawTwentyFloatsAVertex() {
        // Four points mean four updates. Each update emits one particle, plus one more when it
        // spreads, and only those extra ones have alphaStart above 0.
        ParticleSystem glow = stroke(DrawType.DRAW_PARTICLE_GLOWDRAW, 100, 100, 110, 100, 120, 100, 130, 100);
        assertTrue(glow instanceof GlowParticleSystem);
        int spread = 0;
        for (Particle p : glow.particles) {
            spread += p.alphaStart > 0 ? 1 : 0;
        }
        assertEquals(4 + spread, glow.particles.size());
        assertEquals(20, glow.floatsPerParticle);
        // Each particle takes six vertices, so vertexCount is always six times the particle count,
        // and the drawn frame leaves dirty false.
        assertEquals(glow.particles.size() * 6, glow.vertexCount);
        assertFalse(glow.dirty);
    }

    @Test
    public void aStrokeKeepsItsParticlesUntilClear() {
        ParticleSystem glow = stroke(DrawType.DRAW_PARTICLE_GLOWDRAW, 100, 100);
        // 29 more moves 200 ms apart, 5800 ms in all, make 30 updates, and none of their particles
        // may be dropped before the clear.
        for (int i = 1; i < 30; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(200));
            renderer.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100 + i, 100, 0));
            renderer.onDrawFrame(null);
        }
        assertTrue(glow.particles.size() >= 30);
        // The frame after clear() is drawn before the list is checked.
        renderer.clear();
        renderer.onDrawFrame(null);
        assertTrue(renderer.systems.isEmpty());
    }

    @Test
    public void neonEmitsThreeParticlesAnUpdateEachWithTwoSparksInItsMode() {
        NeonParticleSystem colour = (NeonParticleSystem) stroke(DrawType.DRAW_PARTICLE_NEON_COLOR, 100, 100, 150, 150);
        assertEquals(1, colour.neonMode);
        // Two points times three particles, each with two sparks, is 2 × 3 × 3 = 18 particles.
        assertEquals(2 * 3 * 3, colour.particles.size());
        assertEquals(16, colour.floatsPerParticle);
        NeonParticleSystem size = (NeonParticleSystem) stroke(DrawType.DRAW_PARTICLE_NEON_SIZE, 100, 100);
        assertEquals(2, size.neonMode);
        // the size mode emits from a single point, so its sparks sit on their particle
        assertEquals(size.particles.get(0).posX, size.particles.get(1).posX, 0);
    }

    @Test
    public void meteorBuildsItsPathAtTheFirstPointAndSpreadsParticlesOverItsNodes() {
        // A single point is enough to build the path; the 30 updates that follow must reuse that
        // same RailPath object.
        RailParticleSystem rail = (RailParticleSystem) stroke(DrawType.DRAW_PARTICLE_RAIL, 200, 200);
        RailPath path = rail.path;
        for (int i = 0; i < 30; i++) {
            rail.update(200 + i, 300);
        }
        assertSame(path, rail.path);
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (Object node : path.points) {
            min = Math.min(min, ((RailNode) node).hits);
            max = Math.max(max, ((RailNode) node).hits);
        }
        // Particles are spread over the nodes so that the hit counts differ by at most one.
        assertTrue(max - min <= 1);

        // Each of the shapes 0 to 7, built around 200,200, must have nodes, and every node must
        // lie within 61 of that center.
        for (int shape = 0; shape < 8; shape++) {
            RailPath built = new RailPath(rail, shape, 200, 200, 40, 10, 0.25f);
            assertFalse("shape " + shape, built.points.isEmpty());
            for (Object node : built.points) {
                assertTrue("shape " + shape, ((RailNode) node).point.distanceTo(200, 200) <= 61);
            }
        }
    }

    @Test
    public void shatterBurstsSeventeenParticlesAtThreeRadiiWithSparksAtTheirDestinations() {
        ParticleSystem shatter = stroke(DrawType.DRAW_PARTICLE_SHATTER, 200, 200);
        // Particles are stored in blocks of five: index i*5 is the particle and i*5+1 to i*5+4 are
        // its four sparks.
        assertEquals(17 * 5, shatter.particles.size());
        int size = shatter.settings.getSize();
        // Ten particles at radius 6, five at 3 and two at 1 make 17. The bound is size × radius /
        // 2, so a size of 30 at radius 6 allows 90.
        int[] radii = {6, 6, 6, 6, 6, 6, 6, 6, 6, 6, 3, 3, 3, 3, 3, 1, 1};
        for (int i = 0; i < 17; i++) {
            Particle p = shatter.particles.get(i * 5);
            assertTrue(Math.hypot(p.dirX - 200, p.dirY - 200) <= size * radii[i] / 2f);
            for (int k = 1; k <= 4; k++) {
                Particle spark = shatter.particles.get(i * 5 + k);
                // Sparks sit within size × 0.2 of their particle's dirX, dirY, with 0.01 added for
                // float error, and each spark's dir equals its pos.
                assertTrue(Math.hypot(spark.posX - p.dirX, spark.posY - p.dirY) <= size * .2f + .01f);
                assertEquals(spark.posX, spark.dirX, 0);
                assertEquals(spark.posY, spark.dirY, 0);
            }
        }
    }

    @Test
    public void snowDrawsOneLayerAndPicksTheSecondVariantOnAWideSpread() {
        ParticleSystem snow = stroke(DrawType.DRAW_PARTICLE_SNOW, 100, 100);
        assertEquals(1, snow.layerCount);
        float[] data = new float[20];
        Particle p = snow.particles.get(0);
        // The variant is written to float 15. It is 2 only when alphaStart is strictly above
        // jitter × 2, so with jitter 5, alphaStart 11 gives 2 and 10 gives 1.
        p.alphaStart = snow.settings.getJitter() * 2 + 1;
        snow.fillVertices(data, 0, p, 0, 0);
        assertEquals(2, data[15], 0);
        p.alphaStart = snow.settings.getJitter() * 2;
        snow.fillVertices(data, 0, p, 0, 0);
        assertEquals(1, data[15], 0);
    }

    @Test
    public void strokeBrushesSpacePointsByTheirSpacingAndUploadEachOnce() {
        // Each count is one particle for the DOWN point plus those spaced along the 30-pixel move.
        // Crayon's count may vary, so it is only bounded from below.
        assertEquals(1 + 11, stroke(DrawType.DRAW_PARTICLE_LINE, 100, 100, 130, 100).particles.size());
        assertEquals(1 + 8, stroke(DrawType.DRAW_PARTICLE_CHALK, 100, 100, 130, 100).particles.size());
        ParticleSystem crayon = stroke(DrawType.DRAW_PARTICLE_CRAYON, 100, 100, 130, 100);
        assertTrue(crayon.particles.size() >= 1 + 9);
        // After its frame, no stroke particle is alive; the test takes this as uploaded once.
        for (Particle p : crayon.particles) {
            assertFalse(p.isAlive());
        }
        // A direct emit adds points to the same system and no new one, so three strokes leave
        // three systems.
        crayon.emit(160, 100);
        renderer.onDrawFrame(null);
        for (Particle p : crayon.particles) {
            assertFalse(p.isAlive());
        }
        assertEquals(3, renderer.systems.size());
    }

    @Test
    public void eraserStrokesUseTheEraserProgram() throws Exception {
        ParticleSystem eraser = stroke(DrawType.DRAW_PARTICLE_ERASER, 100, 100, 110, 100);
        Field program = StrokeEmitter.class.getDeclaredField("program");
        program.setAccessible(true);
        int eraserProgram = renderer.resources.loadProgram(ProgramType.PARTICLE_ERASER_PROGRAM);
        // The program is read through reflection. The second check makes sure the two program ids
        // differ, so the first cannot pass by coincidence.
        assertEquals(eraserProgram, program.get(eraser));
        assertNotEquals(eraserProgram, renderer.resources.loadProgram(ProgramType.PARTICLE_2D_PROGRAM));
    }
}
