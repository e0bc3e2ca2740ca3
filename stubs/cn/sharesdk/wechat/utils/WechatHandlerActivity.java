// Stand-in for ShareSDK's activity that WeChat opens to hand a request to the app. No WeChat runs
// here, so the request comes from the starting intent's extras: EXTRA_REQUEST is REQUEST_GET
// (WeChat asks the app for a message: onGetMessageFromWXReq) or REQUEST_SHOW (WeChat shows the
// app a message: onShowMessageFromWXReq), and EXTRA_EXT_INFO, when present, becomes the
// message's WXAppExtendObject.extInfo. The activity then finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {
	public static final String EXTRA_REQUEST = "wx_request";
	public static final String REQUEST_GET = "get";
	public static final String REQUEST_SHOW = "show";
	public static final String EXTRA_EXT_INFO = "wx_ext_info";

	public abstract void onGetMessageFromWXReq(WXMediaMessage msg);

	public abstract void onShowMessageFromWXReq(WXMediaMessage msg);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String request = intent == null ? null : intent.getStringExtra(EXTRA_REQUEST);
		WXMediaMessage message = new WXMediaMessage();
		if (intent != null && intent.hasExtra(EXTRA_EXT_INFO)) {
			WXAppExtendObject object = new WXAppExtendObject();
			object.extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
			message.mediaObject = object;
		}
		if (REQUEST_GET.equals(request)) {
			onGetMessageFromWXReq(message);
		} else if (REQUEST_SHOW.equals(request)) {
			onShowMessageFromWXReq(message);
		}
		finish();
	}
}
