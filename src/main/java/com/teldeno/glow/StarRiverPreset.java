package com.teldeno.glow;

// small, long-lived stars that twinkle along the stroke (also the flowing variant)
final class StarRiverPreset {

	private StarRiverPreset() {
	}

	/**
	 * Sets only these fields; every other setting of s keeps its value.
	 */
	static void configure(ParticleSettings s) {
		s.setPeriod(8000);
		s.setSize(20);
		s.setJitter(400);
		s.setLifeRange(40, 100);
		s.setColorMode(RandomMode.RANDOM_FULL);
		s.setBlinkPeriod(1500);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
}
