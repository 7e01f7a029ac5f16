/*
 * Builds a closed track of rail nodes around a center. The track is a circle, square or triangle
 * sampled at the given spacing, or one of five polyline outlines from the shared resources.
 * nextPoint hands out nodes by fewest hits and then by nearness, so particles work around the
 * whole track. Square and triangle points pass through rotatePoint, which turns them about the
 * center by rotation half-turns; circle and polyline points are not rotated.
 */
package com.teldeno.glow;

import java.util.ArrayList;

class RailPath {
	final RailParticleSystem owner;
	private final float pi = 3.1415925f;

	private int shape = 0;
	private float radius = 0;
	private float spacing = 10;
	private RailPoint center;
	public ArrayList<RailNode> points;
	private int pointCount = 0;
	/**
	 * Maximum offset on each axis that is applied to a node's point when nextPoint returns it.
	 */
	private float jitter = 2.0f;
	private float rotation = 0;
	
	public RailPath(RailParticleSystem o, int s, int x, int y, float rad, float space, float rot) {
		owner = o;
		shape = s;
		radius = rad;
		spacing = space;
		center = new RailPoint(owner, x,y);
		rotation = rot;
		points = new ArrayList<RailNode>();
		
		buildShape();
	}
	
	private void addEdges(int sides) {
		ArrayList<float[]> polylines = null;
		switch (sides) {
		case 3: polylines = GlResources.edgeShape3.polylines; break;
		case 4: polylines = GlResources.edgeShape4.polylines; break;
		case 5: polylines = GlResources.edgeShape5.polylines; break;
		case 6: polylines = GlResources.edgeShape6.polylines; break;
		case 7: polylines = GlResources.edgeShape7.polylines; break;
		default: polylines = GlResources.edgeShape3.polylines;
		}
		for (float[] si: polylines) {
			// Each array holds interleaved x,y pairs that are scaled by radius about the center.
			int numberOfPoints = si.length / 2;
			
			for (int i = 0; i<numberOfPoints-1; i++) {
				// interpolate points on both segment ends
				
				float ax = si[i*2+0]*radius + center.x;
				float ay = si[i*2+1]*radius + center.y;
				float bx = si[(i+1)*2+0]*radius + center.x;
				float by = si[(i+1)*2+1]*radius + center.y;
				
				float edgeLength = (float) Math.sqrt((bx-ax)*(bx-ax) + (by-ay)*(by-ay));
				
	    		// Points are spaced about half the spacing apart and exclude the segment's end
	    		// point, so joined segments don't repeat a vertex. A length of 45 with spacing 15
	    		// gives 6 points, at 0, 7.5 and so on up to 37.5.
	    		int nNumNeeded = (int) Math.floor((2*edgeLength/spacing));
	    		if (nNumNeeded == 0) nNumNeeded = 1;
	    		pointCount += nNumNeeded;
	    		
	    		for (int n = 0; n < nNumNeeded; n++) {
	    			float part = (float)n/nNumNeeded;
	    			points.add(new RailNode(this, new RailPoint(owner, (int)(ax + part*(bx-ax)), (int)(ay + part*(by-ay)))));
	    		}
			}
		}
	}
	
	private float distanceToCenter(int x, int y) {
		int dx = x - center.x;
		int dy = y - center.y;
		return (float) Math.sqrt(dx*dx + dy*dy);
	}
	
	private void buildCircle() {
		// Radius 45 and spacing 15 give 19 points, roughly one per 15 px of circumference.
		pointCount =  (int) (2*pi*radius/spacing + 1);
		
		int x, y;
		
		for(int i = 0; i < pointCount; i++) {
			
			float theta = (float)i / pointCount * 2 * pi;
			
			x = (int) (center.x + radius*Math.cos(theta));
			y = (int) (center.y + radius*Math.sin(theta));
			points.add(new RailNode(this, new RailPoint(owner, x,y)));
		}
	}
	private RailPoint rotatePoint(int vx, int vy) {
		RailPoint rotated;

		// Rotation is in half-turns. 0 and 2 leave the point alone, 1 mirrors it through the
		// center, and 0.5 and 1.5 swap axes as quarter turns. Any other value goes through the
		// trigonometric branch.
		if (rotation == 0 || rotation == 2) {
			rotated = new RailPoint(owner, vx, vy);
		} else {
			int ax = vx - center.x;
			int ay = vy - center.y;
			
			if (rotation == 1) 
				rotated = new RailPoint(owner, center.x - ax, center.y - ay);
			else if (rotation == 0.5f)
				rotated = new RailPoint(owner, center.x - ay, center.y + ax);
			else if (rotation == 1.5f)
				rotated = new RailPoint(owner, center.x + ay, center.y - ax);
			else {
				// general rotation:
				float distance = distanceToCenter(vx, vy);
				// acos only returns 0 to pi, so a point below the center has its angle reflected
				// to cover the full circle.
				float theta = (float) Math.acos(ax / distance);
				if (ay < 0)
					theta = 2*pi-theta;
				rotated = new RailPoint(owner, center.x + (int)((float) Math.cos(rotation*pi + theta)*distance), center.y + (int)((float) Math.sin(theta + rotation*pi)*distance));
			}

		}
		return rotated;
	}
	
	private void buildSquare() {

		// The cast applies before the multiply: radius 45 and spacing 15 give 6 per side, 24 in
		// all.
		pointCount =  (int) (2*radius/spacing)*4;
		int x, y;
		int xDir, yDir;
        for(int i = 0; i < 4; i++) {
            //take in account the direction of movement around the square
            xDir = (i >> 1) & 1;
            if (xDir == 0) xDir = -1;
            
            yDir = i & 1;
            // Each side gets pointCount/4 + 1 points, so both corners are included. With a count
            // of 24, j runs from 0 to 6 and j*45/24*8 reaches 90, spanning -radius to +radius.
            for(int j = 0; j < pointCount/4 + 1; j++) {
                switch(yDir) {
                  case 0: 
                    //move along the x direction
                    x = (int)(j*radius/pointCount*8) + center.x - (int)radius;
                    y = center.y + (int) (xDir*radius);
                    break;
                  case 1: 
                    //move along the y direction, when i = 1 or i = 3
                    x = center.x + (int) (xDir*radius);
                    y = (int)(j*radius/pointCount*8) + center.y - (int)radius;
                    break;
                  default: x = y = 0;
                }
    			points.add(new RailNode(this, rotatePoint(x, y)));
            }
        }
	}

	private void buildTriangle() {
        // Enlarges the stored radius field itself, so every later step uses the 1.5 times value.
        radius = radius*1.5f;
        
		float iscale = 0.8655f; // fit in a circle boundary
		float range = iscale*radius*2; // double for distance to next horizontal point

		RailPoint tip = new RailPoint(owner, center.x, (int) (center.y+radius)); 
		RailPoint l = new RailPoint(owner, (int) (center.x-iscale*radius), (int) (center.y-radius*.5f));
		RailPoint r = new RailPoint(owner, (int) (center.x+iscale*radius), (int) (center.y-radius*.5f));
        
		// The count covers the full perimeter: three sides, each 2*iscale*radius wide.
		pointCount =  (int) (iscale*radius*6 /spacing);
		DebugLog.log("TRIANGLE", "mCount " + pointCount);
		
        for(int i = 0; i < 3; i++) {
            for(int j = 0; j < pointCount/3 + 1; j++) {
            	// th runs from 0 to about 1 along each side; side 2 spans the base from l to r.
            	float th = j*3.0f/pointCount;
            	int x, y;
                switch(i) {
                case 0: 
                	x = (int) (tip.x + th*(l.x-tip.x));
                	y = (int) (tip.y + th*(l.y-tip.y)); 
                	break;
                case 1: 
                	x = (int) (tip.x + th*(r.x-tip.x));
                	y = (int) (tip.y + th*(r.y-tip.y)); 
                	break;
                case 2: 
                	x = l.x + (int) (th*range);
                	y = l.y; 
                	break;
                default: x = y = 0;
                }
    			points.add(new RailNode(this, rotatePoint(x, y)));
            }
        }
	}
	
	/**
	 * Relies on points being non-empty. A node with fewer hits wins, and among equal counts the
	 * node closest to (px, py) wins.
	 */
	public RailPoint nextPoint(int px, int py) {
		float minHits = 30000;
		float minMeasure = 30000;
		RailNode nearest = null;
		for (RailNode node: points) {
			if (node.hits > minHits)
				continue;
			if (node.hits < minHits) {
				minHits = node.hits;
				minMeasure = node.point.distanceTo(px, py);
				nearest = node;
			} else if (node.hits == minHits) {
				float dist = node.point.distanceTo(px, py);
				if (dist < minMeasure) {
					nearest = node;
					minMeasure = dist;
				}
			}
		}
		
		return nearest.jitter(jitter);
	}
	
	private void buildShape() {
		switch (shape) {
		case 0: buildCircle();
			break;
		case 1: buildSquare(); break;
		case 2: buildTriangle(); break;
		
		case 3: addEdges(3); break;
		case 4: addEdges(4); break;
		case 5: addEdges(5); break;
		case 6: addEdges(6); break;
		case 7: addEdges(7); break;
		default: buildCircle();
		}
	}
}
