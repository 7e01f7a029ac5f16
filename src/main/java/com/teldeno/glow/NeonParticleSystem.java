/*
 * Emits neon particles in one of two styles, colour or size, chosen by the draw type, and passes
 * that choice to the neon shader as an integer uniform. Each update spawns three particles
 * scattered around the emit point, each with a frame delay of 0 to 2 and two sparks. Every
 * particle is packed into 16 floats.
 */
package com.teldeno.glow;

import android.opengl.GLES20;

public class NeonParticleSystem extends ParticleSystem {

	/**
	 * Holds colorCode or sizeCode, and stays 0 when the draw type is neither neon type.
	 */
	protected int neonMode;
	final protected int colorCode = 1;
	final protected int sizeCode = 2;
	
	public NeonParticleSystem(GlResources r, ParticleSettings s) {
		super(r, s);

		shader = new ShaderProgram(this, r, ProgramType.PARTICLE_NEON_PROGRAM);
		floatsPerParticle = 16;
		vertexOffset = 0;

		if (s.getDrawType() == DrawType.DRAW_PARTICLE_NEON_COLOR)
			neonMode = colorCode;
		else if (s.getDrawType() == DrawType.DRAW_PARTICLE_NEON_SIZE)
			neonMode = sizeCode;

	}
	
	public static void configure(ParticleSettings s) {
		if (s.getDrawType() == DrawType.DRAW_PARTICLE_NEON_COLOR) {
			// Each neon type gets its own period, size and life range; any other draw type keeps
			// its existing values for these three.
			s.setPeriod(3000);
			s.setSize(30);
			s.setLifeRange(30,60);
		} else 	if (s.getDrawType() == DrawType.DRAW_PARTICLE_NEON_SIZE) {
			s.setPeriod(2000);
			s.setSize(50);
			s.setLifeRange(40,70);
		} 
		s.setJitter(200);
		s.setBlinkPeriod(100);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
	
	public void spawnParticle(float x, float y, int st, float delay, int colorIndex, DrawType t, float fS) {
		int pSize = settings.getSize();
		// Offsets fall within half the size on each axis, so size 50 spreads particles over a 50
		// by 50 square.
		x = x + ((float) Math.random() - 0.5f)*pSize;
		y = y + ((float) Math.random() - 0.5f)*pSize;

		// add one particle here
		particles.add(new Particle(this, x, y, pSize, st, delay, -1.0f, 0.0f, 0.0f, colorIndex, t, fS));
		spawnSparks(x, y, 2);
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
		
		// Unlike the glow layout, no scale, spin or alphaStart is written here, which keeps the
		// record at 16 floats.
		data[offset+8] = cx; 
		data[offset+9] = cy;
		data[offset+10] = p.animFrame;
		data[offset+11] = p.alphaEnd;
		data[offset+12] = noiseX;
		data[offset+13] = (posU+cx)/4.0f;
		data[offset+14] = (posV+cy)/4.0f;
		data[offset+15] = 0;
	}

	@Override
	public boolean update(float x, float y) {
		emitParticles(x, y);
		emitParticles(x, y);
		emitParticles(x, y);
		savedEmitX = x;
		savedEmitY = y;
		super.update(x, y);
		return true;
	}
	
	@Override
	public float getEmitRadius() {
		// Only the colour style reports an emit radius, size times 0.4 (12 for size 30); the size
		// style reports 0.
		if (settings.getDrawType() == DrawType.DRAW_PARTICLE_NEON_COLOR)
			return settings.getSize()*.4f;
		else
			return 0;
	}

	public void emitParticles(float x, float y) {
		DrawType t = settings.getDrawType();
		settings.randomizeAngle(seed);
		int st = settings.getSeed();
		
		settings.randomizeColor(seed);
		int colorIndex = settings.getColorIndex(); 
		
		// delay can be 0, 1 or 2
		int frameDelay = (int) Math.floor((float) Math.random()*3);
		float delay = frameDelay;
		float fS = settings.randomSign();
		
		spawnParticle(x, y, st, delay, colorIndex, t, fS);
	}
	
	@Override
	public void bindUniforms() {
		GLES20.glUniform1i(shader.neonStyleLoc, neonMode);
	}
}
