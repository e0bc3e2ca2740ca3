/*
 * Pairs a Coordinate built from x,y with an interval; an interval of 0 becomes 1 and every other
 * value is kept.
 */
package com.view;

public final class TimedPoint {
    final LJYB_View view;
    
	Coordinate coordinate;
	int interval;

	public TimedPoint(LJYB_View view, int x, int y, int interval) {
		this.view = view;
		this.coordinate = new Coordinate(view, x, y);
		this.interval = interval;
		if (this.interval == 0) {
			this.interval = 1;
		}
	}
}
