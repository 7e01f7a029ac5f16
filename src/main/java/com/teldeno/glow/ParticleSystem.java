package com.teldeno.glow;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;

/**
 * The base of every brush: one system holds the particles of one stroke. Its constructor and
 * draw issue GLES20 calls, so they need a current GL context.
 */
public abstract class ParticleSystem {

    /**
     * Corner (cx, cy) of each of the six vertices of a particle's two triangles.
     */
    private static final float[] CORNERS = {0, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 0};

    /**
     * Colour slots that the cycle count wraps into; randomizeColor draws indices 0 to 19.
     */
    private static final int COLOR_COUNT = 20;

    public ParticleSettings settings;

    protected ArrayList<Particle> particles = new ArrayList<Particle>();

    protected ShaderProgram shader;

    protected int floatsPerParticle;

    protected int vertexOffset;

    /**
     * Times each system draws its particles every frame.
     */
    protected int layerCount = 2;

    /**
     * Updates of this stroke so far; 0 at its first point.
     */
    protected int seed;

    /**
     * Points emitted in this stroke so far; 0 at its first point.
     */
    protected int strokeIndex;

    protected long createdTime;

    protected long startTime;

    protected float savedEmitX;

    protected float savedEmitY;

    protected float lastX;

    protected float lastY;

    protected boolean dirty;

    protected int vertexCount;

    protected int bufferId;

    public ParticleSystem(GlResources glResources, ParticleSettings settings) {
        this.settings = settings;
        createdTime = now();
        startTime = createdTime;

        int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        bufferId = buffers[0];
    }

    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Ends a subclass's update: counts it.
     */
    public boolean update(float x, float y) {
        seed++;
        dirty = true;
        return true;
    }

    public boolean emit(float x, float y) {
        strokeIndex++;
        dirty = true;
        return true;
    }

    public boolean draw(int vw, int vh) {
        if (dirty) {
            // Rebuilt only after update or emit has set dirty. For example, 10 particles at 8
            // floats each with vertexOffset 0 give 480 floats (1920 bytes) and 60 vertices.
            float[] data = new float[vertexOffset + particles.size() * 6 * floatsPerParticle];
            int offset = vertexOffset;
            for (Particle p : particles) {
                for (int i = 0; i < 6; i++) {
                    // CORNERS gives two triangles: (0,0),(0,1),(1,1) and (0,0),(1,1),(1,0).
                    fillVertices(data, offset, p, CORNERS[i * 2], CORNERS[i * 2 + 1]);
                    offset += floatsPerParticle;
                }
            }
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.length * 4, FloatBuffer.wrap(data), GLES20.GL_STREAM_DRAW);
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            vertexCount = particles.size() * 6;
            dirty = false;
        }
        // With no particles nothing is drawn, and false is returned.
        if (vertexCount == 0) {
            return false;
        }
        // Every layer rebinds program, buffer, uniforms and textures, since bindUniforms in a
        // subclass may change them between layers.
        for (int layer = 0; layer < layerCount; layer++) {
            shader.useProgram();
            shader.bindVertexBuffer(bufferId, floatsPerParticle);
            shader.setUniforms(settings, startTime, COLOR_COUNT);
            shader.setTextureSize(vw, vh);
            shader.bindTextures();
            bindUniforms();
            shader.drawTriangles(vertexCount);
        }
        return true;
    }

    /**
     * Writes one vertex of particle p at offset, for the corner (cx, cy).
     */
    public void fillVertices(float[] data, int offset, Particle p, float cx, float cy) {
    }

    public float getEmitRadius() {
        // Half the size: a size of 40 spawns within 20.
        return settings.getSize() * .5f;
    }

    /**
     * Sets the uniforms of a subclass's own program.
     */
    public void bindUniforms() {
    }

    /**
     * Adds n small particles around (x, y), within the emit radius; each stays where it is spawned.
     */
    public void spawnSparks(float x, float y, int n) {
        float radius = getEmitRadius();
        for (int i = 0; i < n; i++) {
            // A uniform radius crowds sparks towards the centre rather than spreading them evenly
            // over the disc.
            float r = (float) Math.random() * radius;
            float theta = (float) Math.random() * 2 * 3.1415925f;
            Particle p = new Particle(this, x + (float) Math.cos(theta) * r, y + (float) Math.sin(theta) * r,
                    settings.getSize() / 4, settings.getSeed(), 0.f, -1.f, 0.f, 0.f,
                    settings.getColorIndex(), settings.getDrawType(), 0.f);
            // A direction equal to its own position leaves the spark where it was spawned.
            p.setDirection(p.posX, p.posY);
            particles.add(p);
        }
    }

    public float distanceTo(float x, float y) {
        // Measured from lastX/lastY, which the subclasses keep current.
        return (float) Math.hypot(x - lastX, y - lastY);
    }

    public float angleTo(float x, float y) {
        // In radians within -π to π; a zero offset gives 0.
        return (float) Math.atan2(y - lastY, x - lastX);
    }
}
