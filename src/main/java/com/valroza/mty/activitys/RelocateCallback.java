/*
 * Receives location updates for CityManagerActivity. Once an address is known, it passes the
 * coordinates on and stops the LocationHelper it was built with, so one started location ends
 * after the first update that has an address.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.LocationCallback;
import com.tools.LocationHelper;

/**
 * 定位结果回调
 */
final class RelocateCallback implements LocationCallback {
    final CityManagerActivity activity;
	final LocationHelper locationClient;

    RelocateCallback(CityManagerActivity activity, LocationHelper locationHelper) {
        this.activity = activity;
        this.locationClient = locationHelper;
    }

    @Override
    public final void onResult(Message msg) {
        // msg only gates the logging. The result itself is read from Mty_Application.locationInfo.
        if (msg.getData() != null) {
            String debug = "sendLocationMsg---locationInfo:" + Mty_Application.locationInfo;
            Mty_Application.debugLog();
        }
        // The city is located and location stopped only once an address exists, so updates continue
        // until then.
        if (Mty_Application.locationInfo.getAddress() != null) {
            // locateCity is passed the longitude first and the latitude second.
            activity.locateCity(Mty_Application.locationInfo.getLongitude(), Mty_Application.locationInfo.getLatitude());
            locationClient.stopLocation();
        }
    }
}
