/*
 * Finishes the payer's context, cast to Activity, when a message with what 200 arrives; every
 * other code is ignored.
 */
package com.valroza.mty.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

final class CloseHandler extends Handler {
	final AlipayPayer payer;
	CloseHandler(AlipayPayer payer) {
		super();
		this.payer = payer;
	}
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			((Activity)payer.context).finish();
			break;
		default:
			break;
		}
	}
}
