/*
 * onSurfaceCreated must run before onSurfaceChanged and onDrawFrame: it makes the canvas
 * framebuffer, texture and quad buffer that the other two use, and the GlResources that newSystem
 * hands to each brush. The UI thread only appends to touches or sets clearRequested under the
 * renderer's lock, and onDrawFrame drains both first, so systems and stroke are used by the GL
 * thread alone. A gesture that starts with ACTION_DOWN gets a fresh system for the draw type
 * current at that moment, and its later points go to that system until a non-move action ends it.
 */
package com.teldeno.glow;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the strokes: one particle system a stroke. Touches and clearing arrive on the UI thread
 * and are applied on the GL thread at the next frame. The stroke brushes draw each point once,
 * so they draw into a canvas texture that keeps their earlier marks; the canvas is drawn over the
 * screen every frame and the particle brushes over it.
 */
class GlowRenderer implements GLSurfaceView.Renderer, View.OnTouchListener {

    private final Context context;

    /**
     * Touches not yet applied: action, x, y. Guarded by this.
     */
    private final ArrayList<float[]> touches = new ArrayList<float[]>();

    private boolean clearRequested;

    /**
     * Written on the UI thread and read on the GL thread at each ACTION_DOWN, so a brush change
     * affects only strokes begun later.
     */
    volatile DrawType drawType = DrawType.DRAW_PARTICLE_GLOWDRAW;

    /**
     * Every stroke's system, oldest first; used on the GL thread only.
     */
    final ArrayList<ParticleSystem> systems = new ArrayList<ParticleSystem>();

    /**
     * The system that receives the current gesture's points; null between gestures and after a
     * clear.
     */
    private ParticleSystem stroke;

    GlResources resources;

    private int width;

    private int height;

    private int canvasProgram;

    private int canvasPositionLoc;

    private int canvasTextureLoc;

    /**
     * The canvas: its framebuffer, its texture and the buffer of the quad that draws it.
     */
    private final int[] canvas = new int[3];

    GlowRenderer(Context context) {
        this.context = context;
    }

    void setDrawType(DrawType type) {
        drawType = type;
    }

    /**
     * Only flags the request, because GL objects may be touched only on the GL thread, which does
     * the clearing at its next frame.
     */
    synchronized void clear() {
        clearRequested = true;
    }

    @Override
    public synchronized boolean onTouch(View view, MotionEvent event) {
        // getX and getY give only the first pointer's position; returning true consumes the event
        // so the rest of the gesture keeps arriving.
        touches.add(new float[] {event.getActionMasked(), event.getX(), event.getY()});
        return true;
    }

    /**
     * A new GL context holds none of the earlier strokes' GL objects, so they are dropped.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        resources = new GlResources(context);
        systems.clear();
        stroke = null;

        canvasProgram = resources.loadProgram("shaders/canvas.vsh", "shaders/canvas.fsh");
        canvasPositionLoc = GLES20.glGetAttribLocation(canvasProgram, "aPosition");
        canvasTextureLoc = GLES20.glGetUniformLocation(canvasProgram, "sTexture0");
        GLES20.glGenFramebuffers(1, canvas, 0);
        GLES20.glGenTextures(1, canvas, 1);
        GLES20.glGenBuffers(1, canvas, 2);
        // Corners of the unit square in triangle-strip order, two floats each; 8 floats at 4 bytes
        // make the 32-byte buffer below.
        float[] quad = {0, 0, 1, 0, 0, 1, 1, 1};
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, canvas[2]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, quad.length * 4, FloatBuffer.wrap(quad), GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * A new size makes a new, empty canvas.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, canvas[1]);
        // Null data allocates uninitialised storage at the surface's size, which is why
        // clearCanvas runs last. The LINEAR filters replace the default mipmap min filter, which
        // needs mipmaps this texture lacks.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, canvas[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                canvas[1], 0);
        clearCanvas();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Input goes first so this frame already shows the queued points.
        applyTouches();

        // Every StrokeEmitter draws into the canvas framebuffer, oldest first, so later strokes
        // are drawn over earlier ones.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, canvas[0]);
        for (ParticleSystem system : systems) {
            if (system instanceof StrokeEmitter) {
                system.draw(width, height);
            }
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        GLES20.glUseProgram(canvasProgram);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, canvas[2]);
        GLES20.glEnableVertexAttribArray(canvasPositionLoc);
        GLES20.glVertexAttribPointer(canvasPositionLoc, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glUniform1i(canvasTextureLoc, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, canvas[1]);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Drawn after the canvas quad so every particle brush appears over the canvas.
        for (ParticleSystem system : systems) {
            if (!(system instanceof StrokeEmitter)) {
                system.draw(width, height);
            }
        }
    }

    private void applyTouches() {
        float[][] pending;
        // The queue is copied and emptied under the lock, and the points are processed outside it,
        // so onTouch never waits for GL work. A pending clear runs before these points, so points
        // queued along with it start on a blank drawing.
        synchronized (this) {
            pending = touches.toArray(new float[touches.size()][]);
            touches.clear();
            if (clearRequested) {
                clearRequested = false;
                systems.clear();
                stroke = null;
                clearCanvas();
            }
        }
        for (float[] touch : pending) {
            int action = (int) touch[0];
            // ACTION_DOWN starts a system, ACTION_MOVE continues the current one, and any other
            // action ends the stroke before its own point is used. For example, an ACTION_UP sets
            // stroke to null, so its point is dropped, and a move that arrives with no stroke is
            // ignored.
            if (action == MotionEvent.ACTION_DOWN) {
                stroke = newSystem(drawType);
                systems.add(stroke);
            } else if (action != MotionEvent.ACTION_MOVE) {
                stroke = null;
            }
            if (stroke instanceof StrokeEmitter) {
                stroke.emit(touch[1], touch[2]);
            } else if (stroke != null) {
                stroke.update(touch[1], touch[2]);
            }
        }
    }

    /**
     * The draw type is stored in the settings before the system is built; types with no case, the
     * glow brush among them, get a GlowParticleSystem.
     */
    private ParticleSystem newSystem(DrawType type) {
        ParticleSettings settings = new ParticleSettings();
        settings.setDrawType(type);
        switch (type) {
            case DRAW_PARTICLE_NEON_COLOR:
            case DRAW_PARTICLE_NEON_SIZE:
                return new NeonParticleSystem(resources, settings);
            case DRAW_PARTICLE_SNOW:
                return new SnowParticleSystem(resources, settings);
            case DRAW_PARTICLE_RAIL:
                return new RailParticleSystem(resources, settings);
            case DRAW_PARTICLE_SHATTER:
                return new BurstRailParticleSystem(resources, settings);
            case DRAW_PARTICLE_LINE:
            case DRAW_PARTICLE_CHALK:
            case DRAW_PARTICLE_CRAYON:
                return new StrokeEmitter(resources, settings);
            case DRAW_PARTICLE_ERASER:
                return new StrokeEmitter(resources, settings, 0);
            default:
                return new GlowParticleSystem(resources, settings);
        }
    }

    /**
     * Paints the canvas with the drawing's background, black.
     */
    private void clearCanvas() {
        // Binds the canvas first so glClear hits it rather than the screen, then restores the
        // default framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, canvas[0]);
        GLES20.glClearColor(0.f, 0.f, 0.f, 1.f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }
}
