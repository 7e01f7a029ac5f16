/*
 * Integer screen point tied to its owning rail system. It has a copy constructor that adds random
 * jitter and a Euclidean distance helper. Because the cast truncates toward zero, a jitter of 2
 * moves each axis by -1, 0 or 1 in nearly every draw.
 */
package com.teldeno.glow;

public class RailPoint {
	final RailParticleSystem owner;
	public RailPoint(RailParticleSystem owner, int x, int y) {
		this.owner = owner;
		this.x = x;
		this.y = y;

	}
	public RailPoint(RailParticleSystem owner, RailPoint point, float j) {
		this.owner = owner;
		x = point.x + (int)(j*(2*Math.random()-1));
		y = point.y + (int)(j*(2*Math.random()-1));
	}
	public float distanceTo(int px, int py) {
		int dx = x - px;
		int dy = y - py;
		return (float) Math.sqrt(dx*dx + dy*dy);
	}
	
	public int x,y;
}
