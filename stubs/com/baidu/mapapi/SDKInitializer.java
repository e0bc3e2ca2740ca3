// Stand-in for the Baidu map SDK's initializer: initialize only remembers the application
// context. No key is checked and no network is used, so the stand-in never sends the two error
// broadcasts whose actions the app listens for.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "com.baidu.mapapi.action.PERMISSION_CHECK_ERROR";
	public static final String SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR = "com.baidu.mapapi.action.NETWORK_ERROR";

	static Context context;

	public static void initialize(Context appContext) {
		context = appContext;
	}
}
