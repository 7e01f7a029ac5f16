/*
 * Holds the per-particle state that emitters create and renderers read: position, a color resolved
 * from a color handle, spin, scale, alpha range, draw type, birth time and a direction. The full
 * constructor builds a drawable particle; the three-argument one builds an eraser particle with
 * zeroed visual values. Each particle starts alive, callers clear the flag with setAlive(false),
 * and isExpired ages it against the owning emitter's clock.
 */
package com.teldeno.glow;

/**
 * Description: Particle
 */
public class Particle {

    final ParticleSystem emitter;

    public DrawType drawType;

    public int colorHandle;

    public ParticleColor color;

    public int animFrame;

    public float spin;

    public float initialSpin;

    public float initialScale;

    public float posX;

    public float posY;

    public float delay;

    public float alphaStart;

    public float alphaEnd;

    private boolean alive;

    public long birthTime;

    public float dirX;

    public float dirY;

    // 构造函数1
    public Particle(ParticleSystem owner, float posX, float posY, int delay, int colorHandle, float initialSpin, float initialScale, float spin, float startAlpha, int animFrame, DrawType drawType, float endAlpha) {

        this.emitter = owner;

        this.drawType = drawType;

        // The color comes from GlResources using the color handle.
        this.colorHandle = colorHandle;
        this.color = GlResources.createColor(this.colorHandle);

        this.animFrame = animFrame;

        this.spin = spin;
        this.initialSpin = initialSpin;
        this.initialScale = initialScale;

        this.posX = posX;
        this.posY = posY;

        this.delay = delay;

        this.alphaStart = startAlpha;
        this.alphaEnd = endAlpha;

        this.alive = true;
        // Backdating the birth by 15 ms makes the particle count as already 15 ms old in
        // isExpired; the stamp comes from System.currentTimeMillis while isExpired reads
        // emitter.now().
        this.birthTime = System.currentTimeMillis() - 15L;

        this.dirX = 0.f;
        this.dirY = 0.f;
    }

    // 构造函数2
    public Particle(ParticleSystem owner, float posX, float posY) {

        this.emitter = owner;

        this.drawType = DrawType.DRAW_PARTICLE_ERASER;

        this.colorHandle = GlResources.ERASER_HANDLE;
        // Eraser particles take their color from the fixed eraser handle instead of a
        // caller-supplied one.
        this.color = GlResources.createColor(this.colorHandle);

        this.animFrame = 0;

        this.spin = 0.f;
        this.initialSpin = 0.f;
        this.initialScale = 0.f;

        this.posX = posX;
        this.posY = posY;

        this.delay = 0.f;

        this.alphaStart = 0.f;
        this.alphaEnd = 0.f;

        this.alive = true;
        this.birthTime = System.currentTimeMillis();

        dirX = 0.f;
        dirY = 0.f;
    }

    public void setDirection(float directionX, float directionY) {
        this.dirX = directionX;
        this.dirY = directionY;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isExpired(long lifespan_ms) {
        // A lifespan of zero or less disables expiry. Example: lifespan 100, birth 1000, now 1120
        // gives 120 > 100, so expired; at now 1100 the difference equals 100 and it is not.
        return (lifespan_ms > 0) && ((emitter.now() - this.birthTime) > lifespan_ms);
    }
}
