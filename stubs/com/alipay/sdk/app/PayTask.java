// Stand-in for the Alipay SDK's payment task, a billing service that is not on this host. pay()
// answers "not paid" (user cancelled: resultStatus={6001}) unless a test's own call to
// setPaidForTest(true) makes it answer a paid result (resultStatus={9000}). Default: unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static volatile boolean paid;

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Ignores orderInfo and returns at once; Alipay's pay blocks while the user pays.
	 */
	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={}";
		}
		return "resultStatus={6001};memo={用户取消};result={}";
	}

	/** Test switch: whether pay() answers paid (true) or unpaid (false, the default). */
	public static void setPaidForTest(boolean paidResult) {
		paid = paidResult;
	}
}
