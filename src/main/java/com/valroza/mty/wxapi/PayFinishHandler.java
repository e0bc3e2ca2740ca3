/*
 * Finishes the WXPayEntryActivity when message code 200 arrives and ignores every other code.
 */
package com.valroza.mty.wxapi;

import android.os.Handler;
import android.os.Message;

final class PayFinishHandler extends Handler {

	final WXPayEntryActivity activity;
	
	PayFinishHandler(WXPayEntryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 200:
			activity.finish();
			break;
		default:
			break;
		}
	}

}
