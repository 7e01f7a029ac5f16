package com.teldeno.glow;

class RailNode {
	final RailPath path;
	public RailPoint point;
	public int hits;
	
	public RailNode(RailPath a, RailPoint p) {
		path = a;
		point = p;
		hits = 0;
	}
	/**
	 * Each call counts as a visit, which pushes later nextPoint calls toward other nodes.
	 */
	public RailPoint jitter(float j) {
		hits++;
		return new RailPoint(path.owner, point, j);
	}	
}
