/*
 * Handles push-service callbacks. onBind stores the push user and channel ids in AppBindHelper,
 * uploads them with device details when both are present, and saves a bound flag on success, which
 * onUnbind clears. onNotificationClicked copies the title, plus the type and url from the custom
 * JSON, into instance fields. updateContent then starts WebViewActivity or LoginActivity based on
 * those fields and the login state. The tag, unbind and click callbacks all end in updateContent;
 * onMessage and onNotificationArrived build log strings, and onMessage also reads a custom key.
 */
package com.valroza.mty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.api.ApiUrls;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.valroza.mty.activitys.LoginActivity;
import com.valroza.mty.activitys.WebViewActivity;
import com.daltarix.VolleyTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver。
 */
public class MyPushMessageReceiver extends PushMessageReceiver {
	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();
	/**
	 * type, url and title stay set between callbacks.
	 */
	String type = "";
	/**
	 * Because these fields persist, a later tag or unbind callback passes the type, url and title
	 * from the last click into updateContent.
	 */
	String url = "";
	String title = "";

	/**
	 * 绑定请求的结果通过onBind返回，获取的channel id和user id会上传到应用server中。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "oncreate-responseString = "
				+ "onBind errorCode=" + errorCode + " appid=" + appid
				+ " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Mty_Application.debugLog();

		// Both ids are stored even when null or when binding failed; the server upload below runs
		// only if both are non-null, regardless of errorCode.
		AppBindHelper.pushUserId = userId;
		AppBindHelper.channelId = channelId;
		if (AppBindHelper.pushUserId != null && AppBindHelper.channelId != null) {

			String bindLog = "oncreate--Iemi getpush= "
					+ Mty_Application.deviceId + "," + "USER_ID:"
					+ AppBindHelper.pushUserId + "," + "CHANNEL_ID:"
					+ AppBindHelper.channelId;
			Mty_Application.debugLog();
			// Sends the push ids, with the OS version and brand, to the push-bind URL; the reply
			// goes to DeviceInfoCallback.
			VolleyTools pushRequest = new VolleyTools(context);
			Map<String, String> params = new HashMap<String, String>();
			params.put("pushCode", AppBindHelper.pushUserId);
			params.put("channelId", AppBindHelper.channelId);
			params.put("device_system", "android");
			params.put("system_version", Build.VERSION.RELEASE);
			params.put("mobile_factory", Build.BRAND);
			pushRequest.sendRequest(ApiUrls.getPushBindUrl(), params);
			pushRequest.setCallback(new DeviceInfoCallback(this));
		}
		// The bound flag is saved only for errorCode 0, even if the upload above was skipped.
		if (errorCode == 0) {
			// 绑定成功，设置已绑定flag
			AppBindHelper.saveBindFlag(context, true);
		}
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;

		String responseString = "messageString = "
				+ "透传消息 message=\"" + message + "\" customContentString="
				+ customContentString;
		Mty_Application.debugLog();

		// 自定义内容获取方式，mykey和myvalue对应透传消息推送时自定义内容中设置的键和值
		if (customContentString != null
				& !TextUtils.isEmpty(customContentString)) {
			// A body that is not a JSON object throws JSONException, which is printed and
			// otherwise ignored.
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				String myvalue = null;
				// isNull is true for a missing key or a JSON null, so getString only sees a real
				// value.
				if (!customJson.isNull("mykey")) {
					myvalue = customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 接收通知到达的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String responseString = "onNotificationArrived:" + "onNotificationArrived  title=\""
				+ title + "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Mty_Application.debugLog();
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		String responseString = "notifyString = " + "通知点击 title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Mty_Application.debugLog();

		// The title is kept before parsing, so it changes even when the custom content is null or
		// malformed.
		this.title = title;
		// 从自定义内容中读取 type 和 url
		if (customContentString != null) {
			JSONObject customJson = null;
			try {
				// A null customContentString skips parsing, and a missing key skips its field, so
				// type and url keep the values from an earlier click.
				customJson = new JSONObject(customContentString);

				if (customJson.has("type")) {
					type = customJson.getString("type");
				}
				if (customJson.has("url")) {
					url = customJson.getString("url");
				}
			} catch (JSONException e) {
				// On a parse error, type and url stay as they were, and the activity below still
				// starts.
				e.printStackTrace();
				responseString = "@@点击通知解析数据时出现异常：" + e.toString();
				Mty_Application.debugLog();
			}
		}

		responseString = "@@onNotificationClicked++" + url + "," + type + ","
				+ this.title;
		Mty_Application.debugLog();

		updateContent(context);
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "responseString = " + "onSetTags errorCode="
				+ errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
		Mty_Application.debugLog();
		// Tag, list and unbind results also start an activity via updateContent, reusing whatever
		// type, url and title are stored.
		updateContent(context);
	}

	/**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "responseString = " + "onDelTags errorCode="
				+ errorCode + " sucessTags=" + sucessTags + " failTags="
				+ failTags + " requestId=" + requestId;
		Mty_Application.debugLog();
		updateContent(context);
	}

	/**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "responseString = " + "onListTags errorCode="
				+ errorCode + " tags=" + tags;
		Mty_Application.debugLog();
		updateContent(context);
	}

	/**
	 * PushManager.stopWork() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示从云推送解绑定成功；非0表示失败。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "responseString = " + "onUnbind errorCode="
				+ errorCode + " requestId = " + requestId;
		Mty_Application.debugLog();
		// 解绑定成功，设置未绑定flag，
		if (errorCode == 0) {
			AppBindHelper.saveBindFlag(context, false);
		}
		updateContent(context);
	}

	/**
	 * Chooses and starts an activity from loggedIn and the stored fields. Logged in with type "2"
	 * opens WebViewActivity with url as loadUrl and title as name. Logged in with any other type
	 * opens LoginActivity without extras. Logged out always opens LoginActivity with TYPE, URL and
	 * TITLE extras, so type "2" while logged out still lands on login, carrying the link along.
	 */
	private void updateContent(Context context) {
		Log.d(TAG, "updateContent");
		// Concatenating with "" turns a null logCache into the text null, and any non-empty value
		// gains one newline per call, so a becomes a\n and then a\n\n.
		String logText = "" + AppBindHelper.logCache;
		AppBindHelper.logCache = !logText.equals("") ? logText + "\n" : logText;
		Intent intent = new Intent();
		logText = "@@updateContent=" +  type + "," + title ;
		Mty_Application.debugLog();
		if (Mty_Application.loggedIn) {
			if (type.equals("2")) {
				intent.setClass(context.getApplicationContext(),
						WebViewActivity.class);
				intent.putExtra("loadUrl", url);
				intent.putExtra("name", title);
				logText = "@@onNotificationClicked2===" + type + ",title:" + title;
				Mty_Application.debugLog();
			} else {
				intent.setClass(context.getApplicationContext(),
						LoginActivity.class);
				logText = "@@onNotificationClicked3===" + type + ",title:" + title;
				Mty_Application.debugLog();
			}
		} else {
			intent.setClass(context.getApplicationContext(),
					LoginActivity.class);
			intent.putExtra("TYPE", type);
			intent.putExtra("URL", url);
			intent.putExtra("TITLE", title);
			logText = "@@onNotificationClicked4===" + type + "C.login=" + Mty_Application.loggedIn;
			Mty_Application.debugLog();
		}
		// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
		// context, not from an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.getApplicationContext().startActivity(intent);

	}
}
