/*
 * Receives the result of a profile update request. The loading dialog is closed first in every
 * case, then code 200 is passed to the activity's handler and any other code shows a failure
 * toast.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class EditInfoResultCallback implements ResultCallback {
	final UserEditInfoActivity activity;

	EditInfoResultCallback(UserEditInfoActivity usereditinfoactivity) {
		super();
		activity = usereditinfoactivity;
	}

	public final void onResult(Message message) {
		Mty_Application.dismissLoadingDialog();
		try {
			int result = message.what;
			(new StringBuilder("用户信息修改返回值result：")).append(result)
					.append("---").append(message.obj.toString());
			Mty_Application.debugLog();
			// If message.obj is null, the toString above throws into the catch below, so neither
			// the handler nor the toast runs.
			switch (result) {
			case 200:
				activity.handler.sendEmptyMessage(200);
				return;
			default:
				new MyToast(activity, "用户信息修改失败", 500);
				return;
			}
		} catch (Exception exception) {
			(new StringBuilder("推荐--Exception:")).append(exception.toString());
			Mty_Application.debugLog();
		}
	}
}
