/*
 * Sends particles from random spots near the emit point toward nodes of a rail path built around
 * the emit position. Each update emits one particle. That particle takes its direction from the
 * path's least-used nearby node and spawns four sparks. fillVertices packs the particle, its goal
 * point and the remaining distance into 20 floats.
 */
package com.teldeno.glow;

public class RailParticleSystem extends ParticleSystem {
	protected RailPath path;
	
	private RailPath createPath(int x, int y, int pSize, float spacing) {
		// Three independent draws pick the shape (0 to 7), a radius between pSize and twice pSize,
		// and a rotation in [0, 2) half-turns.
		float shapeIndex = (float) Math.random();
		float sizeScale = (float) Math.random();
		float rndJitter = (float) Math.random();
		
		int pathShape = (int) Math.floor(shapeIndex*8);
		return new RailPath(this, pathShape, x, y, pSize + sizeScale*pSize, spacing, rndJitter*2.0f);
	}

	public RailParticleSystem(GlResources r, ParticleSettings s) {
		super(r, s);
		shader = new ShaderProgram(this, r, ProgramType.PARTICLE_RAIL_PROGRAM);
		floatsPerParticle = 20;
		vertexOffset = 0;
	}
	
	static public void configure(ParticleSettings s) {
		s.setPeriod(5000);
		s.setDelayRange(500, 5000);
		s.setSize(30);
		s.setJitter(200);
		s.setBlinkPeriod(3000);
		s.setLifeRange(20, 60);
		s.startMode = RandomMode.RANDOM_FINGER;
	}
	
	public void spawnParticle(float x, float y, int st, float delay, float blinkTime, float animFrame, float sizeRandom, int colorIndex, DrawType t, float fS) {
		int pSize = settings.getSize();
		// Start points spread within one size on each side of the emit point, so size 30 gives a
		// 60 by 60 square.
		x = x + ((float) Math.random() - 0.5f)*pSize*2;
		y = y + ((float) Math.random() - 0.5f)*pSize*2;

		// variable size rail
		int railRad = (int)(pSize*((float) Math.random()+.1f)); // variable size rail
		
		Particle p = new Particle(this, x, y, railRad, st, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, fS);
		// Each call marks the chosen node as used, so successive particles spread around the path
		// before they revisit nodes.
		RailPoint dest = path.nextPoint((int)x, (int)y);
		p.setDirection(dest.x, dest.y);
		
		particles.add(p);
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
		
		float dx = p.dirX - p.posX;
		float dy = p.dirY - p.posY;
		
		// distance to goal point
		data[offset+10] = (float) Math.sqrt(dx*dx + dy*dy);
		
		data[offset+11] = p.initialScale;
		data[offset+12] = p.alphaStart;
		data[offset+13] = p.alphaEnd;
		data[offset+14] = p.dirX;
		data[offset+15] = p.dirY;
		data[offset+16] = noiseX;
		data[offset+17] = (posU+cx)/4.0f;
		data[offset+18] = (posV+cy)/4.0f;
		data[offset+19] = 0;
	}
	
	@Override
	public boolean update(float x, float y) {
		// The path is built only while seed is 0. Spacing is half the integer size, so 30 gives
		// 15, with a floor of 2.
		if (seed == 0) {
			float spacing = settings.getSize()/2;
			if (spacing < 2) spacing = 2;
			path = createPath((int) x, (int) y, settings.getSize(), spacing);
		}
		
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
		float delay = now - createdTime;
		float blinkTime = settings.getBlinkRatio(now);
		
		float jitter = settings.getJitter();
		float sizeRandom = settings.randomJitter(1.0f, jitter, jitter*2);
		float animFrame = settings.randomFactor();
		
		float fS = settings.randomSign();
		
		spawnParticle(x, y, st, delay, blinkTime, animFrame, sizeRandom, colorIndex, t, fS);
	}
}
