package com.teldeno.glow;

// fans out from the finger in every direction; the brush a new ParticleSettings starts with
final class FanPreset {

	private FanPreset() {
	}

	/**
	 * Sets only these fields; every other setting of s keeps its value.
	 */
	static void configure(ParticleSettings s) {
		s.setPeriod(3000);
		s.setSize(40);
		s.setJitter(300);
		s.setLifeRange(20, 80);
		s.setBlinkPeriod(100);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
}
