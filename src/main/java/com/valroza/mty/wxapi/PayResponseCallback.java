/*
 * Callback attached to the pay-status report. Its onResult is empty, so the server's reply is not
 * acted on.
 */
package com.valroza.mty.wxapi;

import android.os.Message;

import com.daltarix.ResultCallback;

final class PayResponseCallback implements ResultCallback {

	final WXPayEntryActivity activity;
	
	PayResponseCallback(WXPayEntryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(Message result) {
	}

}
