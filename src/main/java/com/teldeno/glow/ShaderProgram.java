/*
 * Wraps one GL shader program that draws particle vertex data: the constructor loads it from
 * GlResources and looks up five four-float vertex attributes and the uniforms, and the other
 * methods feed them. A draw is expected to call useProgram, bindVertexBuffer, setUniforms,
 * bindTextures and setTextureSize, then drawTriangles; the uniform setters act on whichever
 * program is current, so useProgram must come first. Every call needs the GL context current on
 * the calling thread.
 */
package com.teldeno.glow;

import android.opengl.GLES20;

public class ShaderProgram {

    final ParticleSystem emitter;
    protected int program;

    protected int group1Loc;
    protected int group2Loc;
    protected int group3Loc;
    protected int group4Loc;
    protected int group5Loc;

    protected int scaleXLoc;
    protected int scaleYLoc;

    protected int lifeTimeLoc;
    protected int lifeCyclesLoc;
    protected int lifeTimeMsLoc;
    protected int lifeTimeCycleLoc;
    protected int blinkTimeLoc;
    protected int neonStyleLoc;
    protected int zetaZLoc;
    protected int zetaXYLoc;

    protected int texture0Loc;
    protected int texture1Loc;

    public ShaderProgram(ParticleSystem emitter, GlResources glResources, ProgramType programType) {

        this.emitter = emitter;

        program = -1;

        group1Loc = -1;
        group2Loc = -1;
        group3Loc = -1;
        group4Loc = -1;
        group5Loc = -1;

        scaleXLoc = -1;
        scaleYLoc = -1;

        lifeTimeLoc = -1;
        lifeCyclesLoc = -1;
        lifeTimeMsLoc = -1;
        lifeTimeCycleLoc = -1;
        blinkTimeLoc = -1;
        neonStyleLoc = -1;
        zetaZLoc = -1;
        zetaXYLoc = -1;

        texture0Loc = -1;
        texture1Loc = -1;

        program = glResources.loadProgram(programType);

        // A name missing from the linked shader yields -1 here, and GL ignores uniform writes to
        // location -1.
        group1Loc = GLES20.glGetAttribLocation(program, "aGroup1");
        group2Loc = GLES20.glGetAttribLocation(program, "aGroup2");
        group3Loc = GLES20.glGetAttribLocation(program, "aGroup3");
        group4Loc = GLES20.glGetAttribLocation(program, "aGroup4");
        group5Loc = GLES20.glGetAttribLocation(program, "aGroup5");

        scaleXLoc = GLES20.glGetUniformLocation(program, "uScaleX");
        scaleYLoc = GLES20.glGetUniformLocation(program, "uScaleY");

        lifeTimeLoc = GLES20.glGetUniformLocation(program, "uLifeTime");
        lifeTimeMsLoc = GLES20.glGetUniformLocation(program, "uLifeTime_ms");
        lifeTimeCycleLoc = GLES20.glGetUniformLocation(program, "uLifeTimeCycle");
        lifeCyclesLoc = GLES20.glGetUniformLocation(program, "uLifeCycles");
        blinkTimeLoc = GLES20.glGetUniformLocation(program, "uBlinkTime");
        neonStyleLoc = GLES20.glGetUniformLocation(program, "uNeonStyle");
        zetaZLoc = GLES20.glGetUniformLocation(program, "uZetaZ");
        zetaXYLoc = GLES20.glGetUniformLocation(program, "uZetaXY");

        texture0Loc = GLES20.glGetUniformLocation(program, "sTexture0");
        texture1Loc = GLES20.glGetUniformLocation(program, "sTexture1");
    }

    public void useProgram() {
        GLES20.glUseProgram(program);
    }

    public void drawTriangles(int vertexCount) {

        GLES20.glEnable(GLES20.GL_BLEND);
        // Additive blending: each fragment's color times its alpha is added to what is already
        // drawn, so overlapping particles brighten; blending is switched off afterwards so later
        // draws are unaffected.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public void bindVertexBuffer(int bufferId, int parameterCount) {

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);

        GLES20.glEnableVertexAttribArray(group1Loc);
        GLES20.glEnableVertexAttribArray(group2Loc);
        GLES20.glEnableVertexAttribArray(group3Loc);
        GLES20.glEnableVertexAttribArray(group4Loc);
        GLES20.glEnableVertexAttribArray(group5Loc);

        // Stride is parameterCount floats in bytes and the groups sit at byte offsets 0, 16, 32,
        // 48 and 64, so each vertex needs at least 20 floats; e.g. parameterCount 20 gives an
        // 80-byte stride.
        GLES20.glVertexAttribPointer(group1Loc, 4, GLES20.GL_FLOAT, false, parameterCount * 4, 0);
        GLES20.glVertexAttribPointer(group2Loc, 4, GLES20.GL_FLOAT, false, parameterCount * 4, 4 * 4);
        GLES20.glVertexAttribPointer(group3Loc, 4, GLES20.GL_FLOAT, false, parameterCount * 4, 8 * 4);
        GLES20.glVertexAttribPointer(group4Loc, 4, GLES20.GL_FLOAT, false, parameterCount * 4, 12 * 4);
        GLES20.glVertexAttribPointer(group5Loc, 4, GLES20.GL_FLOAT, false, parameterCount * 4, 16 * 4);
    }

    public void setUniforms(ParticleSettings settings, long tbegan, int colors) {

        long workTime = emitter.now();

        // Timing is read from the emitter's settings; the settings argument only supplies the
        // period for uLifeTimeCycle.
        float timeRatio = emitter.settings.getPeriodRatio(workTime);
        float blinkTime = emitter.settings.getBlinkRatio(workTime);
        float lifeTime_ms = (float)(workTime - tbegan);

        // Counts whole periods since the emitter started, then wraps by the color count: period
        // 2000 and 9000 ms elapsed give 4, and with colors 3 that becomes 1; colors 0 or less
        // leaves it unwrapped.
        int lifeCycle = emitter.settings.getPeriodCount(workTime - emitter.startTime);
        if (colors > 0) {
            lifeCycle = lifeCycle % colors;
        }

        GLES20.glUniform1f(lifeTimeLoc, timeRatio);
        GLES20.glUniform1f(blinkTimeLoc, blinkTime);
        GLES20.glUniform1i(lifeCyclesLoc, lifeCycle);
        GLES20.glUniform1f(lifeTimeMsLoc, lifeTime_ms);
        GLES20.glUniform1f(lifeTimeCycleLoc, settings.getPeriod());
    }

    public void bindTextures() {
        // Each sampler uniform is set to its texture unit number, and that unit is activated
        // before binding, so texture 0 lands on unit 0 and texture 1 on unit 1.
        GLES20.glUniform1i(texture0Loc, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GlResources.textureId(0));

        GLES20.glUniform1i(texture1Loc, 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, GlResources.textureId(1));
    }

    public void setTextureSize(int textureWidth, int textureHeight) {
        // Shaders get reciprocal sizes, e.g. 1.f / 1080 for a 1080-wide target.
        GLES20.glUniform1f(scaleXLoc, 1.f / textureWidth);
        GLES20.glUniform1f(scaleYLoc, 1.f / textureHeight);
    }
}
