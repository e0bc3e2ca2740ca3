// Stand-in for the Baidu map SDK's map controller (part of a renderer): it draws nothing and
// keeps the last my-location switch, location data, location style and map status it was given.
package com.baidu.mapapi.map;

public class BaiduMap {
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private MyLocationConfiguration myLocationConfiguration;
	private MapStatusUpdate mapStatus;

	BaiduMap() {
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	// (sic) the SDK's spelling, as the app calls it
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		mapStatus = update;
	}
}
