/*
 * Handles the user-info reply: status 200 passes the body to JsonParser.parseUser, and 411 clears
 * the stored user table and blanks userInfo.
 */
package com.valroza.mty;

import android.os.Handler;
import android.os.Message;

import com.data.db.LocationStore;
import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;

// 实现ResultCallback接口
final class RequestCallback implements ResultCallback {
	final Handler handler;
	final int requestCode;

	RequestCallback(Handler handler, int requestCode) {
		this.handler = handler;
		this.requestCode = requestCode;
	}

	@Override
	public final void onResult(Message msg) {
		// Only 200 and 411 notify the handler, with what set to requestCode; other codes do
		// nothing.
		switch (msg.what) {
		case 200:
			JsonParser.parseUser(msg.obj.toString());
			if (handler != null) {
				handler.sendEmptyMessage(requestCode);
			}
			break;
		case 411:
			LocationStore.clearTable(Mty_Application.databaseHelper, Mty_Application.userTable);
			Mty_Application.updateUserInfo(null);
			if (handler != null) {
				handler.sendEmptyMessage(requestCode);
			}
			break;
		}
	}
}
