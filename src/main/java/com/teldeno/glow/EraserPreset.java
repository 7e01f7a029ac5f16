package com.teldeno.glow;

// a plain round eraser: no jitter, no colour or angle changes
final class EraserPreset {

	private EraserPreset() {
	}

	/**
	 * Sets only these fields; every other setting of s keeps its value.
	 */
	static void configure(ParticleSettings s) {
		s.setSize(40);
		s.setJitter(0);
		s.setBlinkPeriod(100);
		s.setAngleMode(RandomMode.RANDOM_NONE);
		s.setColorMode(RandomMode.RANDOM_NONE);
		s.startMode = RandomMode.RANDOM_NONE;
	}
}
