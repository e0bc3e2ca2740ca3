/*
 * Drives the profile edit screen after a save. Message 200 shows a success toast and calls
 * requestUserInfo with the activity's handler and code 1111; this handler answers 1111 by closing
 * the screen.
 */
package com.valroza.mty.activitys.user;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class EditInfoHandler extends Handler {
	final UserEditInfoActivity activity;

	EditInfoHandler(UserEditInfoActivity usereditinfoactivity) {
		super();
		activity = usereditinfoactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 200:
			new MyToast(activity, "保存成功", 500);
			Mty_Application.requestUserInfo(activity.handler, 1111);
			return;
		case 1111:
			activity.finishWithAnimation();
			return;
		default:
			return;
		}
	}
}
