/*
 * Spreads touch-triggered bursts of rail particles. Each emitParticles call fires seventeen bursts
 * at three radii, and each burst sends one particle from the touch point toward a random spot in a
 * disc. Seed, colour, jitter and sign come from the shared settings. Unlike in RailParticleSystem,
 * spawnParticle here aims at that random spot instead of a node of the rail path.
 */
package com.teldeno.glow;

public class BurstRailParticleSystem extends RailParticleSystem {
	public BurstRailParticleSystem(GlResources r, ParticleSettings s) {
		super(r, s);
	}

	static public void configure(ParticleSettings s) {
		s.setPeriod(1500);
		s.setDelayRange(500, 2500);
		s.setSize(30);
		s.setJitter(200);
		s.setBlinkPeriod(3000);
		s.setLifeRange(20, 60);
		s.setAngleMode(RandomMode.RANDOM_FINGER);
		s.setColorMode(RandomMode.RANDOM_NONE);
		s.setColorIndex(1);
		s.startMode = RandomMode.RANDOM_FINGER;
	}

	public void spawnParticle(float x, float y, int st, float delay, float blinkTime, float animFrame, float sizeRandom, int colorIndex, DrawType t, float fS, int radius) {
		int pSize = settings.getSize();
		// The destination distance grows with radius: pSize 30 and radius 6 give up to 90 px,
		// while radius 1 gives up to 15 px.
		float myRad = (float) Math.random()*pSize*radius/2;
		float theta = (float) Math.random()*2*3.1415925f;
		
		float destx = x + (float) Math.cos(theta)*myRad;
		float desty = y + (float) Math.sin(theta)*myRad;

		// variable size rail
		int railRad = (int)(pSize*((float) Math.random()+.1f)); // variable size rail
		
		// Integer division shrinks particles in wider bursts. A railRad of 18 becomes 3 at radius
		// 6 and stays 18 at radius 1. A railRad below radius becomes 0.
		Particle p = new Particle(this, x, y, railRad/radius, st, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, fS);
		
		p.setDirection(destx, desty);
		
		particles.add(p);
		spawnSparks(destx, desty, 4);
	}
	
	public void emitBurst(float x, float y, int radius) {
		DrawType t = settings.getDrawType();

		settings.randomizeAngle(seed);
		int st = settings.getSeed();
		
		settings.randomizeColor(seed);
		int colorIndex = settings.getColorIndex(); 
		
		long now = System.currentTimeMillis();
		float delay = now - createdTime;
		
		float jitter = settings.getJitter();
		float sizeRandom = settings.randomJitter(1.0f, jitter, jitter*2);
		float animFrame = settings.randomFactor();
		
		float fS = settings.randomSign();
	
		spawnParticle(x, y, st, delay, -1.0f, animFrame, sizeRandom, colorIndex, t, fS, radius);
	}
	
	@Override
	public float getEmitRadius() {
		return settings.getSize() * 0.2f;
	}
	
	@Override
	public void emitParticles(float x, float y) {
		for (int i=0; i<10; i++)
			emitBurst(x, y, 6);
		for (int i=0; i<5; i++)
			emitBurst(x, y, 3);
		for (int i=0; i<2; i++)
			emitBurst(x, y, 1);
	}
}
