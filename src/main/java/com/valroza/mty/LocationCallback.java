/*
 * On each location result, calls the log hook when the message has a data bundle, then stops
 * location updates once the shared locationInfo has an address.
 */
package com.valroza.mty;

import android.os.Message;

import com.tools.LocationListener;

final class LocationCallback implements com.tools.LocationCallback {
	
	final Mty_Application app;
	
	LocationCallback(Mty_Application app) {
		this.app = app;
	}

	@Override
	public final void onResult(Message msg) {
		if (msg.getData() != null) {
			String debug = "sendLocationMsg---locationInfo:" + Mty_Application.locationInfo;
			Mty_Application.debugLog();
		}
		if (null != Mty_Application.locationInfo.getAddress()) {
			Mty_Application.mLocService.stopLocation();
		}
	}
}
