/*
 * Writes firework values into the given settings: period 1200, delays 500 to 1500, jitter 800, and
 * RANDOM_FULL for angle, colour and start.
 */
package com.teldeno.glow;

// short bright bursts in changing colours
final class FireworkPreset {

	private FireworkPreset() {
	}

	static void configure(ParticleSettings s) {
		s.setPeriod(1200);
		s.setDelayRange(500, 1500);
		s.setSize(40);
		s.setJitter(800);
		s.setLifeRange(15, 45);
		s.setAngleMode(RandomMode.RANDOM_FULL);
		s.setColorMode(RandomMode.RANDOM_FULL);
		s.setBlinkPeriod(200);
		s.startMode = RandomMode.RANDOM_FULL;
	}
}
