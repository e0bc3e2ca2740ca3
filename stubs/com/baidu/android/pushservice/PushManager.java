// Stand-in for the Baidu push SDK's entry point. There is no push server here: startWork binds
// at once and answers the app with an onBind broadcast (see PushConstants) carrying errorCode 0,
// an app id, a user id and a channel id made by the stand-in once per process (random UUIDs),
// and a new request id per call.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
	private static final String APP_ID = UUID.randomUUID().toString();
	private static final String USER_ID = UUID.randomUUID().toString();
	private static final String CHANNEL_ID = UUID.randomUUID().toString();

	/**
	 * loginType and apiKey are not checked, so any key binds with errorCode 0.
	 */
	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(PushConstants.ACTION_EVENT);
		intent.setPackage(context.getPackageName());
		intent.putExtra(PushConstants.EXTRA_METHOD, "onBind");
		intent.putExtra(PushConstants.EXTRA_ERROR_CODE, 0);
		intent.putExtra(PushConstants.EXTRA_APP_ID, APP_ID);
		intent.putExtra(PushConstants.EXTRA_USER_ID, USER_ID);
		intent.putExtra(PushConstants.EXTRA_CHANNEL_ID, CHANNEL_ID);
		intent.putExtra(PushConstants.EXTRA_REQUEST_ID, UUID.randomUUID().toString());
		context.sendBroadcast(intent);
	}
}
