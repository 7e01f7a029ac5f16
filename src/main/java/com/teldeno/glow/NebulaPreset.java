/*
 * Writes nebula values into the given settings: period 12000, delays 2000 to 12000, size 80, and
 * RANDOM_FINGER colour and start.
 */
package com.teldeno.glow;

// large, slow, soft clouds
final class NebulaPreset {

	private NebulaPreset() {
	}

	static void configure(ParticleSettings s) {
		s.setPeriod(12000);
		s.setDelayRange(2000, 12000);
		s.setSize(80);
		s.setJitter(600);
		s.setLifeRange(60, 120);
		s.setColorMode(RandomMode.RANDOM_FINGER);
		s.setBlinkPeriod(4000);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
}
