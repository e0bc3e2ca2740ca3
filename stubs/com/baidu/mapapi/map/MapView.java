// Stand-in for the Baidu map SDK's map view (a renderer): a plain view, usable from a layout,
// that draws no map. getMap() hands out one BaiduMap that keeps the state it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
	private BaiduMap map = new BaiduMap();
	private boolean zoomControls = true;
	private boolean paused;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void showZoomControls(boolean show) {
		zoomControls = show;
	}

	public void onPause() {
		paused = true;
	}

	public void onResume() {
		paused = false;
	}

	public void onDestroy() {
		map = null;
	}
}
