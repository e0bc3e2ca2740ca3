// Stand-in for the Baidu map SDK's my-location layer style: the mode, whether the direction is
// shown, and the marker image.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	public final LocationMode locationMode;
	public final boolean enableDirection;
	public final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker) {
		this.locationMode = mode;
		this.enableDirection = enableDirection;
		this.customMarker = marker;
	}

	public enum LocationMode {
		/**
		 * Only NORMAL here; the Baidu SDK also has FOLLOWING and COMPASS.
		 */
		NORMAL
	}
}
