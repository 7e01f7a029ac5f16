package com.teldeno.glow;

/**
 * The display's density; the start sets it before any ParticleSettings is made.
 */
public final class Screen {

    /**
     * 1 until GlowActivity.onCreate sets it; anything that reads it earlier gets 1.
     */
    public static float density = 1.f;

    private Screen() {
    }
}
