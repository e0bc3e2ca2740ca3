/*
 * Runs the Alipay PayTask for the payer's order string on its own thread, then posts the result
 * string to resultHandler with what 1.
 */
package com.valroza.mty.payment;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class PayThread extends Thread {
	final AlipayPayer payer;
	final String payInfo;
	PayThread(AlipayPayer thisOne,final String thisPayInfo) {
		payer = thisOne;
		payInfo = thisPayInfo;
	}
	public final void run() {
		PayTask alipay = new PayTask((Activity)payer.context);
		String resultInfo = alipay.pay(payInfo);
		Message msg = new Message();
		msg.what = 1;
		msg.obj = resultInfo;
		payer.resultHandler.sendMessage(msg);
	}
}
