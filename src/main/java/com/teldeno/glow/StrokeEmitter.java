/*
 * Turns touch positions into stroke particles and renders them as textured quads. emit adds one
 * particle at the first point of a stroke and, on later points, fills the segment from the
 * previous point with particles spaced along it, optionally re-drawing spin and adding branch
 * particles. draw packs every alive particle into six 12-float vertices, uploads them into
 * bufferId while dirty is set, marks those particles dead so each is uploaded once, and draws them
 * with the 2D or eraser program chosen by the constructor. Line, chalk and crayon differ only in
 * the texture, spacing, size and jitter and branch chances set at construction.
 */
package com.teldeno.glow;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 *
 * Description: StrokeEmitter
 *
 */
public class StrokeEmitter extends ParticleSystem {

    /**
     * Destination blend factor; with the default, strokes composite over existing content by their
     * alpha instead of adding to it.
     */
    private int blendMode = GLES20.GL_ONE_MINUS_SRC_ALPHA;

    private float size;

    // Uniform locations
    protected int scaleXLoc;
    protected int scaleYLoc;
    protected int sizeLoc;
    protected int textureLoc;

    /**
     * Distance between successive particles along a segment in emit, and also the upper bound of a
     * branch's width.
     */
    private float spacing = 3.0f;

    /**
     * Chance per emitted particle that spin is re-drawn; 1 re-draws every time, 0 never.
     */
    private float jitterChance = 0.0f;

    private float branchChance = 0.0f;

    protected int textureIndex;

    private int program;
    private int group1Loc;
    private int group2Loc;
    private int group3Loc;

    public StrokeEmitter(GlResources glResources, ParticleSettings settings) {
        super(glResources, settings);

        program = glResources.loadProgram(ProgramType.PARTICLE_2D_PROGRAM);

        group1Loc = GLES20.glGetAttribLocation(program, "aGroup1");
        group2Loc = GLES20.glGetAttribLocation(program, "aGroup2");
        group3Loc = GLES20.glGetAttribLocation(program, "aGroup3");

        scaleXLoc = GLES20.glGetUniformLocation(program, "uScaleX");
        scaleYLoc = GLES20.glGetUniformLocation(program, "uScaleY");
        sizeLoc = GLES20.glGetUniformLocation(program, "uSize");
        textureLoc = GLES20.glGetUniformLocation(program, "sTexture0");

        size = settings.getSize();

        if (settings.getDrawType() == DrawType.DRAW_PARTICLE_LINE) {
            textureIndex = 2;
            spacing = 3.0f;
            jitterChance = 0.0f;
            branchChance = 0.0f;

        } else if (settings.getDrawType() == DrawType.DRAW_PARTICLE_CHALK) {
            textureIndex = 5;
            spacing = 4.0f;
            jitterChance = 0.2f;
            size += 20.0f;
            branchChance = 0.0f;

        } else if (settings.getDrawType() == DrawType.DRAW_PARTICLE_CRAYON) {
            textureIndex = 4;
            // Crayon spacing follows the size before the +20 below: a size of 30 gives 30 / 4.5 ≈
            // 6.67.
            spacing = size / 4.5f;
            jitterChance = 1.f;
            size += 20.0f;
            branchChance = 0.05f;
        }

        // Applied after the +20, so chalk or crayon at size 45 becomes 65 and is cut to 60; the
        // eraser constructor has no cap.
        if (size > 60.0f) {
            size = 60.0f;
        }
    }

    public StrokeEmitter(GlResources glResources, ParticleSettings settings, int numberForEraser) {
        super(glResources, settings);

        program = glResources.loadProgram(ProgramType.PARTICLE_ERASER_PROGRAM);

        group1Loc = GLES20.glGetAttribLocation(program, "aGroup1");
        group2Loc = GLES20.glGetAttribLocation(program, "aGroup2");
        group3Loc = GLES20.glGetAttribLocation(program, "aGroup3");

        scaleXLoc = GLES20.glGetUniformLocation(program, "uScaleX");
        scaleYLoc = GLES20.glGetUniformLocation(program, "uScaleY");
        sizeLoc = GLES20.glGetUniformLocation(program, "uSize");
        textureLoc = GLES20.glGetUniformLocation(program, "sTexture0");

        // The eraser keeps the settings size as is and uses texture 2 with line-like spacing.
        size = settings.getSize();

        textureIndex = 2;
        spacing = 3.0f;
        jitterChance = 0.0f;
        branchChance = 0.0f;
    }

    /**
     * Writes six vertices for one alive particle starting at vertex indexFrom, each as 12 floats
     * matching the three four-float attribute groups: position, corner in the cell, RGBA, then
     * spin and three zeros. Returns the number written, 6 or 0.
     */
    private int fillVertices(int indexFrom, int paramCount, float[] vertices, Particle particle, int ww, int wh) {

        int count = 0;

        float[] corners = { // 6 * 2
                0.f, 0.f, // left bottom
                0.f, 1.f, // left top
                1.f, 1.f, // right top
                0.f, 0.f, // left bottom
                1.f, 1.f, // right top
                1.f, 0.f  // right bottom
        };

        if (particle.isAlive()) {

            for (int j, i = 0; i < 6; i ++) {

                j = (i + indexFrom) * paramCount;

                vertices[0 + j] = particle.posX; // 落点 x
                // Y is measured from the view height, e.g. posY 100 in a 1920-high view becomes
                // 1820.
                vertices[1 + j] = wh - particle.posY; // 落点 y

                vertices[2 + j] = corners[2 * i + 0]; // x in cell
                vertices[3 + j] = corners[2 * i + 1]; // y in cell

                if (particle.color == null) { // 默认色彩
                    // Requires settings.defaultColor to be non-null whenever a particle has no color.
                    vertices[4 + j] = settings.defaultColor.red;
                    vertices[5 + j] = settings.defaultColor.green;
                    vertices[6 + j] = settings.defaultColor.blue;
                    vertices[7 + j] = settings.defaultColor.alpha;

                } else { // 数据缓存器提供色彩
                    vertices[4 + j] = particle.color.red;
                    vertices[5 + j] = particle.color.green;
                    vertices[6 + j] = particle.color.blue;
                    vertices[7 + j] = particle.color.alpha;
                }

                vertices[8 + j] = particle.spin; // 旋转角度
                vertices[9 + j] = 0.f;

                vertices[10 + j] = 0.f;
                vertices[11 + j] = 0.f;

                ++ count;
            }
        }

        return count;
    }

    /**
     * Stroke preset: size 15 before density scaling, life 15–40, and finger angle mode so a stroke
     * keeps one seed.
     */
    public static void applyStrokePreset(ParticleSettings settings) {
        settings.setSize(15);
        settings.setLifeRange(15, 40);
        settings.setAngleMode(RandomMode.RANDOM_FINGER);
    }

    private int countAlive() {

        int calc = 0;
        int total = particles.size();

        for (int i = 0; i < total; i ++) {

            Particle particle = particles.get(i);

            if (particle.isAlive()) {
                ++ calc;
            }
        }

        return calc;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setTextureIndex(int index) {
        this.textureIndex = index;
    }

    /**
     * 绘制存活的粒子
     * @param vw 视图宽度
     * @param vh 视图高度
     * @return 始终返回 true
     */
    @Override
    public boolean draw(int vw, int vh) {

        int emits = particles.size();

        int amount = this.countAlive() * 6;

        if (amount > 0) {

            if (this.dirty) {

                int paramCount = 12;
                int calc = 0;
                float vertices[] = new float[amount * paramCount];

                for (int i = 0; i < emits; i++) {

                    Particle particle = particles.get(i);

                    if (particle.isAlive()) {

                        // calc is the running vertex count and doubles as the next write index,
                        // keeping quads packed back to back.
                        calc += fillVertices(calc, paramCount, vertices, particle, vw, vh);

                        // Marking the particle dead after packing keeps it out of later uploads;
                        // it stays in the list.
                        particle.setAlive(false);
                    }
                }

                FloatBuffer buf = FloatBuffer.wrap(vertices);

                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);

                // Size is in bytes: 12 floats × 4 bytes × calc vertices; STREAM_DRAW suits data
                // replaced on each upload.
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, paramCount * calc * 4, buf.position(0), GLES20.GL_STREAM_DRAW);

                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

                this.dirty = false;
                this.vertexCount = calc;
            }

            // for blend
            {
                GLES20.glUseProgram(program);
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);

                GLES20.glEnableVertexAttribArray(group1Loc);
                GLES20.glEnableVertexAttribArray(group2Loc);
                GLES20.glEnableVertexAttribArray(group3Loc);

                int paramCount = 12;

                GLES20.glVertexAttribPointer(group1Loc, 4, GLES20.GL_FLOAT, false, paramCount * 4, 0);
                // Offsets 0, 16 and 32 bytes with a 48-byte stride match the layout fillVertices
                // writes.
                GLES20.glVertexAttribPointer(group2Loc, 4, GLES20.GL_FLOAT, false, paramCount * 4, 16);
                GLES20.glVertexAttribPointer(group3Loc, 4, GLES20.GL_FLOAT, false, paramCount * 4, 32);

                GLES20.glUniform1f(scaleXLoc, 1.f / vw);
                GLES20.glUniform1f(scaleYLoc, 1.f / vh);

                GLES20.glUniform1f(sizeLoc, size);
                GLES20.glUniform1i(textureLoc, 0);

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GlResources.textureId(textureIndex));

                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, blendMode);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertexCount);

                GLES20.glDisable(GLES20.GL_BLEND);

                // Reset after drawing, so the geometry is drawn once per upload; a later call
                // draws nothing until dirty is set again and new data is uploaded.
                this.vertexCount = 0;
            }
        }

        return true;
    }

    public void setBlendMode(int mode) {
        blendMode = mode;
    }

    /**
     * 生成粒子
     * @param posX 屏幕 x 坐标，后面转 GL x 坐标。
     * @param posY 屏幕 y 坐标，后面转 GL y 坐标。
     * @return 始终返回 true
     */
    @Override
    public boolean emit(float posX, float posY) {

        DrawType drawType = settings.getDrawType();
        // The stroke size is carried in each particle's delay field.
        int delay = (int)size;
        float spin = 0.f;

        // With finger angle mode, as applyStrokePreset sets, the seed changes only when
        // strokeIndex is 0, so every particle of a stroke gets the same seed, passed below as the
        // particle's colorHandle.
        settings.randomizeAngle(strokeIndex);
        int angle = settings.getSeed(); // 角度

        if (strokeIndex == 0) {
            this.particles.add(new Particle(this, posX, posY, delay, angle, 0.f, 0.f, 0.f, 0.f, 0, drawType, 0.f));

        } else {

            float gap = this.distanceTo(posX, posY);
            float angle_radian = this.angleTo(posX, posY);

            int sign_x = 0;
            // Magnitudes of cos and sin are combined with signs taken from the coordinate deltas,
            // so each offset points along the actual move from lastX, lastY; a zero delta counts
            // as negative.
            double cos = Math.abs(Math.cos(angle_radian));

            if (posX - this.lastX > 0) {
                sign_x = 1;
            } else {
                sign_x = -1;
            }

            int sign_y = 0;
            double sin = Math.abs(Math.sin(angle_radian));

            if (posY - this.lastY > 0) {
                sign_y = 1;
            } else {
                sign_y = -1;
            }

            float place = 0;

            // Steps from 0 to gap inclusive: gap 10 with spacing 3 emits at 0, 3, 6 and 9, so four
            // particles.
            while (place <= gap) {

                // Each step is nudged by up to ±2 along the segment; the same nudged distance
                // feeds both axes so the particle keeps the segment's direction.
                float place_x = place + (float)(Math.random() - 0.5) * 4;
                float offset_x = (float)(place_x * cos) * sign_x;
                float emit_x = this.lastX + offset_x;

                float place_y = place_x;
                float offset_y = (float)(place_y * sin) * sign_y;
                float emit_y = this.lastY + offset_y;

                // 旋转角度只在命中时更新，否则沿用上一次的值
                if (jitterChance == 1 || jitterChance > 0 && Math.random() < jitterChance) {
                    spin = (float)Math.random() * 2;
                }

                this.particles.add(new Particle(this, emit_x, emit_y, delay, angle, 0.f, 0.f, spin, 0.f, 0, drawType, 0.f));

                if (branchChance == 1 || branchChance > 0 && Math.random() < branchChance) {

                    int width = (int)(Math.random() * spacing);
                    // inc is at least 1, so the branch loop always advances; crayon spacing 6.67
                    // gives a width of 0–6, a step of (int)2.11 = 2, and particles at i = 1, 3, 5
                    // when the width is 6.
                    float inc = (spacing / 6.0f) + 1.0f;

                    for (int i = 1; i < width; i += (int)inc) {

                        float chip_x = place + i;
                        float mini_x = (float)(chip_x * cos) * sign_x;
                        float emit_x2 = this.lastX + mini_x;

                        float chip_y = place + i;
                        float mini_y = (float)(chip_y * sin) * sign_y;
                        float emit_y2 = this.lastY + mini_y;

                        this.particles.add(new Particle(this, emit_x2, emit_y2, delay, angle, 0.f, 0.f, spin, 0.f, 0, drawType, 0.f));
                    }
                }

                place += spacing;
            }
        }

        // The next call measures its segment from this point.
        this.lastX = posX;
        this.lastY = posY;

        super.emit(posX, posY);

        return true;
    }
}
