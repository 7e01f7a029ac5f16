/*
 * Pairs a rail point with a count of how often jitter has handed out a displaced copy of it.
 */
package com.teldeno.glow;

class RailNode {
	final RailPath path;
	public RailPoint point;
	public int hits;
	
	public RailNode(RailPath path, RailPoint p) {
		this.path = path;
		point = p;
		hits = 0;
	}
	public RailPoint jitter(float j) {
		hits++;
		return new RailPoint(path.owner, point, j);
	}	
}
