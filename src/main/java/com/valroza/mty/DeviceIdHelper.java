/*
 * Works out a device id once, in the constructor, and keeps it in a static field that getDeviceId
 * returns. The constructor must therefore run before any read, or getDeviceId returns null.
 */
package com.valroza.mty;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备号：系统的ANDROID_ID；没有时生成一个并保存，之后一直使用它
 */
final class DeviceIdHelper {
	private static String deviceId;

	DeviceIdHelper(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The saved id is used only when ANDROID_ID is null or empty. A generated id is a random
		// UUID with its dashes removed, which is 32 hex characters. It is committed synchronously,
		// so the next launch reads the same value.
		if (id == null || id.equals("")) {
			SharedPreferences prefs = context.getSharedPreferences("device_pref", Context.MODE_PRIVATE);
			id = prefs.getString("device_id", "");
			if (id.equals("")) {
				id = UUID.randomUUID().toString().replace("-", "");
				prefs.edit().putString("device_id", id).commit();
			}
		}
		deviceId = id;
	}

	static Object getDeviceId() {
		return deviceId;
	}
}
