/*
 * Starts an Alipay payment for one order: the constructor reads the payment string from AppConfig
 * and hands it to a PayThread, whose result later reaches resultHandler, and PayResultHandler
 * creates apiClient on first use to report the outcome.
 */
package com.valroza.mty.payment;

import android.content.Context;
import android.os.Handler;

import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.config.AppConfig;
import com.tools.MyToast;

/**
 * 支付宝支付处理类
 */
public final class AlipayPayer {

	/**
	 * Must be an Activity, because PayThread and CloseHandler cast it.
	 */
	Context context;
	String orderId;
	VolleyTools apiClient ;
	
	Handler resultHandler = new PayResultHandler(this);
	Handler closeHandler = new CloseHandler(this);
	
	public AlipayPayer(Context context,String orderId) {
		this.context = context;
		this.orderId = orderId;
		try {
			final String payInfo = AppConfig.payInfo;
			String logText = "@@payinfo== " + payInfo;
			Mty_Application.debugLog();
			// The pay call runs on PayThread, so the constructor returns without waiting for the
			// result.
			new PayThread(this, payInfo).start();		
		}catch (Exception e) {
			e.printStackTrace();
			new MyToast(context, "支付失败", 0);
			String errorText = "支付异常：" + e.toString();
			Mty_Application.debugLog();
		}
	}
}
