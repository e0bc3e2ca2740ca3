/*
 * Handles the message that PayThread posts with what 1 and the raw Alipay result string. The
 * string is parsed into a PayResult, and the outcome is reported to the pay URL through the
 * payer's shared VolleyTools client. Status 9000 sends payStatus 1, and any other status,
 * including a null one, sends payStatus 0. Status 8000 only shows a pending toast and sends
 * nothing. On success it also finishes any open reserve, confirm-pay and order-detail activities.
 */
package com.valroza.mty.payment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.activitys.recommend.ConfirmedPayActivity;
import com.valroza.mty.activitys.recommend.MerchantsReserveActivity;
import com.valroza.mty.activitys.recommend.OrderDetailsActivity;
import com.tools.MyToast;

import java.util.HashMap;
import java.util.Map;

final class PayResultHandler extends Handler {
	final AlipayPayer payer;
	PayResultHandler(AlipayPayer thisOne) {
		super();
		payer = thisOne;
	}
	public final void handleMessage(Message msg) { 
		switch (msg.what) {
		case 1:
			PayResult result = new PayResult((String)msg.obj);
			String logText = "支付结果字符串："+(String)msg.obj;
			Mty_Application.debugLog();
			final String resultStatus = result.getResultStatus();
			if (resultStatus!=null) {
				if (TextUtils.equals(resultStatus, "9000")) {
					// The client is created once per payer and reused by any later result for the
					// same payer.
					if(payer.apiClient == null)
						payer.apiClient = new VolleyTools(payer.context);
					Map<String, String> postParams = new HashMap<String, String>();
					postParams.put("orderId", payer.orderId);
					postParams.put("payStatus", "1");
					payer.apiClient.sendRequest(ApiUrls.getPayUrl(), postParams);
					payer.apiClient.setRequestTag("ALIPAY_DATA");
					payer.apiClient.setCallback(new PayCallback(payer));

					// Each entry is tested against all three types, so every matching open screen
					// of the booking flow is closed.
					if(Mty_Application.activities != null){
						for (int i = 0; i < Mty_Application.activities.size(); i++) {
							if(Mty_Application.activities.get(i) instanceof MerchantsReserveActivity)
								((MerchantsReserveActivity)Mty_Application.activities.get(i)).finish();
							if(Mty_Application.activities.get(i) instanceof ConfirmedPayActivity)
								((ConfirmedPayActivity)Mty_Application.activities.get(i)).finish();
							if(Mty_Application.activities.get(i) instanceof OrderDetailsActivity)
								((OrderDetailsActivity)Mty_Application.activities.get(i)).finish();

						}
					}
				}else if (TextUtils.equals(resultStatus, "8000")) {
					// 8000 means the result is still being confirmed, so no status is reported to
					// the server.
					new MyToast(payer.context, "支付结果确认中", 0);
				}else {
					// Any other non-null status counts as a failure and is reported with payStatus
					// 0.
					new MyToast(payer.context, "支付失败", 0);
					if(payer.apiClient == null)
						payer.apiClient = new VolleyTools(payer.context);
					Map<String, String> postParams = new HashMap<String, String>();
					postParams.put("orderId", payer.orderId);
					postParams.put("payStatus", "0");
					payer.apiClient.sendRequest(ApiUrls.getPayUrl(), postParams);
					payer.apiClient.setRequestTag("ALIPAY_DATA");
					payer.apiClient.setCallback(new PayCallback(payer));
				}
			}else {
				// A null resultStatus is handled like a failure: payStatus 0 is reported and a
				// failure toast is shown.
				if(payer.apiClient == null)
					payer.apiClient = new VolleyTools(payer.context);
				Map<String, String> postParams = new HashMap<String, String>();
				postParams.put("orderId", payer.orderId);
				postParams.put("payStatus", "0");
				payer.apiClient.sendRequest(ApiUrls.getPayUrl(), postParams);
				payer.apiClient.setRequestTag("ALIPAY_DATA");
				payer.apiClient.setCallback(new PayCallback(payer));
				new MyToast(payer.context, "支付失败", 0);
			}
			break;
		}
	}
}
