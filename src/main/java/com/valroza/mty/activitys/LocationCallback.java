/*
 * Receives location results. Once the shared Mty_Application.locationInfo has an address, it
 * passes the latitude and longitude to MenuGroupFragmentActivity.updateLocation and stops the
 * LocationHelper. Until then, locating keeps running.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.LocationHelper;
import com.tools.LocationListener;

/**
 * Implements com.tools.LocationCallback by its full name because this class has the same simple
 * name.
 */
final class LocationCallback implements com.tools.LocationCallback {
    final MenuGroupFragmentActivity activity;
    final LocationHelper locationHelper;

    LocationCallback(MenuGroupFragmentActivity menuGroupFragmentActivity, LocationHelper helper) {
        super();
        this.activity = menuGroupFragmentActivity;
        this.locationHelper = helper;
    }

    @Override
	public final void onResult(Message locationMsg) {
        if (locationMsg.getData() != null) {
            String locationMsgLog = "sendLocationMsg---locationInfo:" + Mty_Application.locationInfo;
            Mty_Application.debugLog();
        }
        if (Mty_Application.locationInfo.getAddress() != null) {
            MenuGroupFragmentActivity.updateLocation(this.activity, Mty_Application.locationInfo.getLatitude(), Mty_Application.locationInfo.getLongitude());
            this.locationHelper.stopLocation();
        }
    }
}
