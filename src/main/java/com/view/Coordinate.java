/*
 * Mutable integer x,y point that keeps an LJYB_View reference; toString renders it as "Coordinate:
 * [x,y]".
 */
package com.view;

/**
 * 坐标Object
 *
 */
public final class Coordinate {
    final LJYB_View view;
    
	public int x;
	public int y;

	public Coordinate(LJYB_View view, int x, int y) {
		this.view = view;
		this.x = x;
		this.y = y;
	}

	@Override
	public String toString() {
		return "Coordinate: [" + this.x + "," + this.y + "]";
	}
}
