/*
 * Shows a short 支付成功 toast through MyToast with the application context when message 123 arrives;
 * every other code is ignored.
 */
package com.valroza.mty.wxapi;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tools.MyToast;

final class PayToastHandler extends Handler {

	final WXPayEntryActivity activity;
	
	PayToastHandler(WXPayEntryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 123:
			new MyToast(activity.getApplicationContext(), "支付成功", Toast.LENGTH_SHORT);
			break;

		default:
			break;
		}
		
	}

}
