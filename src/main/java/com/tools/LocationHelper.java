/*
 * Wraps a Baidu LocationClient set for high-accuracy fixes with GPS on, full addresses and bd09ll
 * coordinates, repeating every 5000 ms. LocationListener writes each fix into shared application
 * state and reports to the callback set here. It stops the client after each callback. Start and
 * stop do anything only after setVibrator has supplied a non-null Vibrator.
 */
package com.tools;

import android.content.Context;
import android.os.Vibrator;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationHelper {
	public LocationClient locationClient = null;
	public LocationListener locationListener = new LocationListener(this);
	public Vibrator vibrator;
	public VibrateOnNotify notifyListener = null;
	
	/**
	 * Interval in milliseconds between repeated requests while the client is started.
	 */
	private int scanSpan = 5000;
	LocationCallback callback = null;
	
	public static String tag = "LocTestDemo";

	public LocationHelper(Context context) {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(locationListener);
		configureOption();
	}

	private void configureOption() {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setAddrType("all");
		option.setScanSpan(scanSpan);
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		locationClient.setLocOption(option);
	}

	public final void startLocation() {
		// Without a vibrator set, this call does nothing and the client is not started.
		if (vibrator != null) {
			if (!locationClient.isStarted()) {
				configureOption();
				locationClient.start();
			}
		}
	}
	
	public final void stopLocation() {
		if (vibrator != null) {
			if (locationClient.isStarted()) {
				locationClient.stop();
			}
		}
	}
	
	public final void setVibrator(Vibrator vibrator){
		this.vibrator = vibrator;
	}
	
	public final void setCallback(LocationCallback callback){
		this.callback = callback;
	}
}
