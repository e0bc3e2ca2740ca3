/*
 * Callback attached to the order-status report request; onResult receives the response message for
 * its payer.
 */
package com.valroza.mty.payment;

import android.os.Message;

import com.daltarix.ResultCallback;

final class PayCallback implements ResultCallback {
	final AlipayPayer payer;
	PayCallback(AlipayPayer payer) {
		this.payer = payer;
	}
	public final void onResult(Message msg) {
		int what = msg.what;
	}
}
