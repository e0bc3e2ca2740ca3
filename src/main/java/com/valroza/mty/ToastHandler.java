/*
 * Shows a MyToast for messages whose what is 200, using obj as the text and arg1 as its third
 * argument; other messages are ignored.
 */
package com.valroza.mty;

import android.os.Handler;
import android.os.Message;

import com.tools.MyToast;

final class ToastHandler extends Handler {
	public ToastHandler() {}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			new MyToast(Mty_Application.appContext, msg.obj.toString(), msg.arg1);
			break;
		}
	}
}
