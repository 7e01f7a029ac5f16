package com.teldeno.glow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Scanner;

/**
 * The GL resources of the brushes: their programs, built from the shader assets, and their
 * textures, loaded from the texture assets. Made on the GL thread once its surface exists.
 */
public class GlResources {

    /**
     * Texture assets by index: 0 and 1 for the particle programs, 2 line, 4 crayon, 5 chalk;
     * no brush uses index 3.
     */
    private static final String[] TEXTURES = {
            "textures/particle.png", "textures/halo.png", "textures/line.png", null,
            "textures/crayon.png", "textures/chalk.png"};

    /**
     * One name per TEXTURES entry, in the same order. Index 3 gets a generated name but no image.
     * Static, so each new GlResources overwrites the names with ones from the current context.
     */
    private static final int[] textureIds = new int[TEXTURES.length];

    /**
     * Colours of the handles 4097 to 4104, the seeds that ParticleSettings.randomizeAngle draws.
     */
    private static final float[][] PALETTE = {
            {1.f, .25f, .25f}, {1.f, .6f, .1f}, {1.f, .95f, .2f}, {.3f, 1.f, .3f},
            {.2f, .9f, 1.f}, {.3f, .45f, 1.f}, {.75f, .35f, 1.f}, {1.f, .45f, .8f}};

    /**
     * Handle of the eraser particle, whose colour is the drawing's background.
     */
    static final int ERASER_HANDLE = 8192;

    /**
     * Shared unit shapes of 3 to 7 sides, built once per class load with no GL calls.
     */
    public static final EdgeShape edgeShape3 = new EdgeShape(3);
    public static final EdgeShape edgeShape4 = new EdgeShape(4);
    public static final EdgeShape edgeShape5 = new EdgeShape(5);
    public static final EdgeShape edgeShape6 = new EdgeShape(6);
    public static final EdgeShape edgeShape7 = new EdgeShape(7);

    private final Context context;

    /**
     * Cached per instance, so a new instance built for a new context rebuilds every program.
     */
    private final EnumMap<ProgramType, Integer> programs = new EnumMap<ProgramType, Integer>(ProgramType.class);

    public GlResources(Context context) {
        this.context = context;
        // Names are generated before any upload, so every slot is filled even where the asset is
        // null.
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int i = 0; i < TEXTURES.length; i++) {
            if (TEXTURES[i] != null) {
                loadTexture(textureIds[i], TEXTURES[i]);
            }
        }
    }

    /**
     * Holds the name from the latest constructor; before any instance exists every slot is 0.
     */
    public static int textureId(int index) {
        return textureIds[index];
    }

    /**
     * The colour of a handle: black for the eraser's, else one of the eight palette colours (4097
     * to 4104; any other handle wraps into them).
     */
    public static ParticleColor createColor(int handle) {
        if (handle == ERASER_HANDLE) {
            // Black, the same colour clearCanvas paints, so the eraser blends into the background.
            return new ParticleColor(0.f, 0.f, 0.f, 1.f);
        }
        // Java's % keeps the dividend's sign, so the second modulo keeps negatives in 0..7: 4097
        // gives 0, 4104 gives 7, 4105 wraps to 0, and 4096 gives (-1 + 8) % 8 = 7.
        int index = ((handle - 4097) % PALETTE.length + PALETTE.length) % PALETTE.length;
        return new ParticleColor(PALETTE[index][0], PALETTE[index][1], PALETTE[index][2], 1.f);
    }

    /**
     * Builds a program type once, from its shader assets, and hands out the same program
     * afterwards.
     */
    public int loadProgram(ProgramType type) {
        Integer program = programs.get(type);
        if (program == null) {
            program = loadProgram(type.vertexShader, type.fragmentShader);
            programs.put(type, program);
        }
        return program;
    }

    /**
     * Always builds a new program; only the ProgramType overload caches. A link failure throws
     * with the info log, labelled by the vertex asset.
     */
    public int loadProgram(String vertexAsset, String fragmentAsset) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexAsset));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentAsset));
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            throw new IllegalStateException(vertexAsset + ": " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    /**
     * A compile failure throws, with the asset name and the shader log.
     */
    private int compile(int kind, String asset) {
        int shader = GLES20.glCreateShader(kind);
        GLES20.glShaderSource(shader, readAsset(asset));
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            throw new IllegalStateException(asset + ": " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private String readAsset(String asset) {
        try (InputStream in = context.getAssets().open(asset); Scanner scanner = new Scanner(in, "UTF-8")) {
            // \A matches only at the start of input, so next() returns the whole file. An empty
            // asset makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new IllegalStateException(asset, e);
        }
    }

    private void loadTexture(int textureId, String asset) {
        Bitmap bitmap;
        try (InputStream in = context.getAssets().open(asset)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(asset, e);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // GL ES 2 defaults the min filter to a mipmap mode. With no mipmaps uploaded, the texture
        // would be incomplete unless this is set to LINEAR.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        // Safe to free once texImage2D has copied the pixels into GL.
        bitmap.recycle();
    }

    /**
     * A regular shape of n sides: one closed polyline, a flat x,y array of unit coordinates.
     */
    public static final class EdgeShape {

        public final ArrayList<float[]> polylines = new ArrayList<float[]>();

        EdgeShape(int sides) {
            // sides + 1 points, because the last one repeats the first (theta = 2π) to close the
            // line. For 4 sides that is 10 floats: (1,0), (0,1), (-1,0), (0,-1), (1,0).
            float[] line = new float[(sides + 1) * 2];
            for (int i = 0; i <= sides; i++) {
                double theta = 2 * Math.PI * i / sides;
                line[i * 2] = (float) Math.cos(theta);
                line[i * 2 + 1] = (float) Math.sin(theta);
            }
            polylines.add(line);
        }
    }
}
