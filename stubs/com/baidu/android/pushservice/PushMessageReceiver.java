// Stand-in for the Baidu push SDK's receiver base: onReceive hands each PushConstants.ACTION_EVENT
// broadcast to the callback named by its EXTRA_METHOD extra, with the arguments read from the
// other extras (see PushConstants). Other broadcasts are ignored.
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {

	public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId);

	public abstract void onUnbind(Context context, int errorCode, String requestId);

	public abstract void onMessage(Context context, String message, String customContentString);

	public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);

	public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

	public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);

	public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId);

	public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!PushConstants.ACTION_EVENT.equals(intent.getAction())) {
			return;
		}
		String method = intent.getStringExtra(PushConstants.EXTRA_METHOD);
		int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, 0);
		String requestId = intent.getStringExtra(PushConstants.EXTRA_REQUEST_ID);
		String title = intent.getStringExtra(PushConstants.EXTRA_TITLE);
		String description = intent.getStringExtra(PushConstants.EXTRA_DESCRIPTION);
		String customContent = intent.getStringExtra(PushConstants.EXTRA_CUSTOM_CONTENT);
		List<String> successTags = intent.getStringArrayListExtra(PushConstants.EXTRA_SUCCESS_TAGS);
		List<String> failTags = intent.getStringArrayListExtra(PushConstants.EXTRA_FAIL_TAGS);
		// An absent or unknown method extra calls no callback; absent argument extras reach the
		// callback as null, and a missing errorCode as 0, the success code.
		if ("onBind".equals(method)) {
			onBind(context, errorCode, intent.getStringExtra(PushConstants.EXTRA_APP_ID),
					intent.getStringExtra(PushConstants.EXTRA_USER_ID),
					intent.getStringExtra(PushConstants.EXTRA_CHANNEL_ID), requestId);
		} else if ("onUnbind".equals(method)) {
			onUnbind(context, errorCode, requestId);
		} else if ("onMessage".equals(method)) {
			onMessage(context, intent.getStringExtra(PushConstants.EXTRA_MESSAGE), customContent);
		} else if ("onNotificationArrived".equals(method)) {
			onNotificationArrived(context, title, description, customContent);
		} else if ("onNotificationClicked".equals(method)) {
			onNotificationClicked(context, title, description, customContent);
		} else if ("onSetTags".equals(method)) {
			onSetTags(context, errorCode, successTags, failTags, requestId);
		} else if ("onDelTags".equals(method)) {
			onDelTags(context, errorCode, successTags, failTags, requestId);
		} else if ("onListTags".equals(method)) {
			onListTags(context, errorCode, intent.getStringArrayListExtra(PushConstants.EXTRA_TAGS), requestId);
		}
	}
}
