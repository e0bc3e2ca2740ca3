// Stand-in for the Baidu push SDK's constants: the login type the app starts push with, and the
// broadcast this stand-in uses to hand results and messages to the app's PushMessageReceiver.
// The broadcast's action is ACTION_EVENT; its extra EXTRA_METHOD names the callback ("onBind",
// "onUnbind", "onMessage", "onNotificationArrived", "onNotificationClicked", "onSetTags",
// "onDelTags", "onListTags") and the other extras carry that callback's arguments. The app's
// receiver must be declared in the manifest with an intent filter for ACTION_EVENT.
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;

	public static final String ACTION_EVENT = "com.baidu.android.pushservice.action.EVENT";
	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_ERROR_CODE = "errorCode";
	public static final String EXTRA_APP_ID = "appId";
	public static final String EXTRA_USER_ID = "userId";
	public static final String EXTRA_CHANNEL_ID = "channelId";
	public static final String EXTRA_REQUEST_ID = "requestId";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	public static final String EXTRA_CUSTOM_CONTENT = "customContent";
	public static final String EXTRA_SUCCESS_TAGS = "successTags";
	public static final String EXTRA_FAIL_TAGS = "failTags";
	public static final String EXTRA_TAGS = "tags";
}
