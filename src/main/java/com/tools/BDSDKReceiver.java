/*
 * Accepts the Baidu map SDK's broadcasts and does nothing with them, so they never affect the app.
 */
package com.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 百度地图SDK的广播（key验证出错、网络出错），应用不另作处理
 */
public final class BDSDKReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
