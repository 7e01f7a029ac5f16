/*
 * Emits glowing particles at the emit point, one or two per update, and packs each into a 20-float
 * record for the glow shader. Timing values come from the timestamp of the first update, so every
 * particle of this system shares the same delay and blink ratio.
 */
package com.teldeno.glow;

// adds a soft glow to each particle
public class GlowParticleSystem extends ParticleSystem {
	private long startTime = 0;
	
	public GlowParticleSystem(GlResources r, ParticleSettings s) {
		super(r, s);
		shader = new ShaderProgram(this, r, ProgramType.PARTICLE_GLOWDRAW_PROGRAM);
		floatsPerParticle = 20;
		vertexOffset = 0;		
	}
	public static void configure(ParticleSettings s) {
		s.setPeriod(50000);
		s.setSize(30);
		s.setJitter(200);
		s.setLifeRange(25, 55);
		s.setColorMode(RandomMode.RANDOM_FINGER);
		s.setBlinkPeriod(100);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
	
	@Override
	public void fillVertices(float[] data, int offset, Particle p, float cx, float cy) {
		// Picks a tile of a 4x4 atlas from animFrame. For example, animFrame 37 gives frame 5,
		// column posU 1 and row posV 1, and the integer division by 16 gives noiseX 2.
		int frame = p.animFrame % 16;
		float noiseX = (float) Math.floor(p.animFrame/16+.1);
		float posU = (float) Math.floor(frame%4+.1);
		float posV = (float) Math.floor(frame/4+.1);
		
		data[offset+0] = p.posX; 
		data[offset+1] = p.posY;
		data[offset+2] = p.delay;
		data[offset+3] = p.initialSpin;
		data[offset+4] = p.color.red;
		data[offset+5] = p.color.green;
		data[offset+6] = p.color.blue;
		data[offset+7] = p.color.alpha;
		
		data[offset+8] = p.initialScale;
		data[offset+9] = p.spin;
		data[offset+10] = cx; 
		data[offset+11] = cy;
		data[offset+12] = p.alphaStart;
		data[offset+13] = p.animFrame;
		data[offset+14] = p.alphaEnd;
		data[offset+15] = 0;
		data[offset+16] = noiseX;
		// Shifts the corner coordinate into the chosen tile and scales it to the atlas: posU 1
		// with cx 0.5 gives 0.375.
		data[offset+17] = (posU+cx)/4.0f;
		data[offset+18] = (posV+cy)/4.0f;
		data[offset+19] = 0;
	}

	@Override
	public boolean update(float x, float y) {
		// Set only once, so later updates keep the first timestamp.
		if (startTime == 0) startTime = System.currentTimeMillis();
		emitParticles(x, y);
		savedEmitX = x;
		savedEmitY = y;
		super.update(x, y);
		return true;
	}

	@Override
	public float getEmitRadius() {
		return settings.getSize()*.4f;
	}
	
	public void emitParticles(float x, float y) {
		DrawType t = settings.getDrawType();
		settings.randomizeAngle(seed);

		int useSeed = settings.getSeed();
		
		settings.randomizeColor(seed);
		int colorIndex = settings.getColorIndex(); 
		
		// timing is taken from the first update, not the current time
		long now = startTime;
		float delay = settings.getPeriodRatio(now);
		float blinkTime = settings.getBlinkRatio(now);
		
		float sizeRandom = settings.randomSpread();
		float animFrame = settings.randomFactor();

		float fS = settings.randomSign();
		int pSize = settings.getSize();
		
		particles.add(new Particle(this, x, y, pSize, useSeed, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, fS));
		
		// A positive spread adds a companion particle with its own seed and colour, but with
		// animFrame and sizeRandom both zero.
		if (sizeRandom > 0) {
			settings.randomizeAngle(seed);
			int secondSeed = settings.getSeed();
			settings.randomizeColor(seed);
			int secondColorIndex = settings.getColorIndex(); 
			
			particles.add(new Particle(this, x, y, pSize, secondSeed, delay, blinkTime, 0.0f, 0.0f, secondColorIndex, t, fS));
		}
	}
}
