/*
 * Emits one snow particle per update, scattered within one size of the emit point at a random
 * size, with four sparks. Each particle is packed into 20 floats for the snow shader. Delay and
 * blink come from the settings' period and blink ratios for the current time.
 */
package com.teldeno.glow;

public class SnowParticleSystem extends ParticleSystem {
	
	public SnowParticleSystem(GlResources r, ParticleSettings s) {
		super(r, s);
		layerCount = 1;		
		shader = new ShaderProgram(this, r, ProgramType.PARTICLE_SNOW_PROGRAM);
		floatsPerParticle = 20;
		vertexOffset = 0;
	}
	
	public static void configure(ParticleSettings s) {
		s.setPeriod(60000);
		s.setDelayRange(30250, 60000);
		s.setSize(30);
		// This jitter of 2000 also sets the threshold of 4000 that fillVertices compares against.
		s.setJitter(2000);
		s.setBlinkPeriod(3000);
		s.setLifeRange(20, 60);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
	
	public void spawnParticle(float x, float y, int st, float delay, float blinkTime, float animFrame, float sizeRandom, int colorIndex, DrawType t, float fS) {
		int pSize = settings.getSize();
		x = x + ((float) Math.random() - 0.5f)*pSize*2;
		y = y + ((float) Math.random() - 0.5f)*pSize*2;

		// variable size circle
		int cSize = (int)(pSize*((float) Math.random()+.1f)); // variable size circle
		
		particles.add(new Particle(this, x, y, cSize, st, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, fS));
		spawnSparks(x, y, 4);
	}
	
	@Override
	public void fillVertices(float[] data, int offset, Particle p, float cx, float cy) {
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
		
		data[offset+8] = cx; 
		data[offset+9] = cy;

		data[offset+10] = p.initialScale;
		data[offset+11] = p.spin;
		data[offset+12] = p.alphaStart;
		data[offset+13] = p.alphaEnd;
		data[offset+14] = 0;
		// Slot 15 is 2 when alphaStart exceeds twice the jitter (4000 with the configured 2000),
		// and 1 otherwise.
		if (p.alphaStart > settings.getJitter()*2)
			data[offset+15] = 2;
		else
			data[offset+15] = 1;

		data[offset+16] = noiseX;
		data[offset+17] = (posU+cx)/4.0f;
		data[offset+18] = (posV+cy)/4.0f;
		data[offset+19] = 0;
	}

	@Override
	public boolean update(float x, float y) {
		// Only one particle per update here, against three in the neon system.
		emitParticles(x, y);
		savedEmitX = x;
		savedEmitY = y;
		super.update(x, y);
		return true;
	}

	public void emitParticles(float x, float y) {
		DrawType t = settings.getDrawType();
		settings.randomizeAngle(seed);
		int st = settings.getSeed();
		
		settings.randomizeColor(seed);
		int colorIndex = settings.getColorIndex(); 
		
		long now = System.currentTimeMillis();
		float delay = settings.getPeriodRatio(now);
		float blinkTime = settings.getBlinkRatio(now);
		
		float jitter = settings.getJitter();
		// The upper bound here is three times the jitter, against two times in the rail systems.
		float sizeRandom = settings.randomJitter(1.0f, jitter, jitter*3);
		float animFrame = settings.randomFactor();
		
		spawnParticle(x, y, st, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, settings.randomSign());
	}
}
