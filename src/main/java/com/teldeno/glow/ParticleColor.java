package com.teldeno.glow;

/**
 * A particle's colour, the vec4 colour group of its vertices.
 */
public class ParticleColor {

    public float red;

    public float green;

    public float blue;

    public float alpha;

    /**
     * Fields stay public and mutable; nothing clamps them to 0..1.
     */
    public ParticleColor(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    /**
     * Copies the four floats, so changing the copy leaves the source as it was.
     */
    public ParticleColor(ParticleColor color) {
        this(color.red, color.green, color.blue, color.alpha);
    }
}
