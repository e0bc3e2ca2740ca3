// Stand-in for the Baidu location SDK's client (a device). The position comes from the Java
// system property "mty.location": "lat,lng" gives a GPS fix (TypeGpsLocation) with empty address
// parts; "lat,lng,country,province,city,district,street,streetNumber" gives a network fix
// (TypeNetWorkLocation) whose getAddrStr() joins the parts. With the property absent or
// unreadable (another number of parts, or a bad number) every fix is null, a failed fix.
// start() posts a fix to each registered listener on the main looper, then again every scan
// span (when it is at least 1000 ms) until stop().
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	public static final String LOCATION_PROPERTY = "mty.location";

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fixTask = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation fix = readFix();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(fix);
			}
			if (started && option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(fixTask);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(fixTask);
	}

	/**
	 * Reads the property on every fix, so a test can change it between scans; split with limit -1
	 * keeps trailing empty fields, so "30.5,114.3,,,,,," still has eight parts.
	 */
	static BDLocation readFix() {
		String setting = System.getProperty(LOCATION_PROPERTY);
		if (setting == null) {
			return null;
		}
		String[] parts = setting.split(",", -1);
		try {
			double latitude = Double.parseDouble(parts[0].trim());
			double longitude = Double.parseDouble(parts[1].trim());
			if (parts.length == 8) {
				return new BDLocation(latitude, longitude, BDLocation.TypeNetWorkLocation, 0f, parts[2], parts[3],
						parts[4], parts[5], parts[6], parts[7]);
			}
			if (parts.length == 2) {
				return new BDLocation(latitude, longitude, BDLocation.TypeGpsLocation, 0f, "", "", "", "", "", "");
			}
			return null;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
