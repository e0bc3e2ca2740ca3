/*
 * Receives the push-bind upload result; it builds a debug string and calls the log hook.
 */
package com.valroza.mty;

import android.os.Message;

import com.daltarix.ResultCallback;

final class DeviceInfoCallback implements ResultCallback {

	final MyPushMessageReceiver receiver;

	DeviceInfoCallback(MyPushMessageReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void onResult(Message msg) {
		String debug = "deviceInfo--msg.what: " + msg.what;
		Mty_Application.debugLog();
	}
}
