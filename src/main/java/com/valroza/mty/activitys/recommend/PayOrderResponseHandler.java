/*
 * Callback for the confirm-payment request on ConfirmedPayActivity. On result code 200 it branches
 * on payWay: "alipay" parses the pay info, stores it in AppConfig and starts AlipayPayer with the
 * order id. "weixinpay" parses a different JSON shape and sends it through the SDK API as a
 * PayReq. Any other code shows an order-failure toast, and the loading dialog is closed on each
 * path, exceptions included.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.config.AppConfig;
import com.valroza.mty.payment.AlipayPayer;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tools.MyToast;

class PayOrderResponseHandler implements ResultCallback {

	final ConfirmedPayActivity activity;
	
	PayOrderResponseHandler(ConfirmedPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Message message) {
		try {
			int result = message.what;
			// message.obj.toString() runs before the switch, so a null obj is handled by the
			// catch.
			String logMessage = "确认支付返回值result：" + result + "---" + message.obj.toString();
			Mty_Application.debugLog();
			switch (result) {
				case 200:
					// A null payWay throws here and is handled by the catch; a value matching
					// neither branch just closes the loading dialog.
					if (activity.payWay.equals("alipay")) {
						activity.merchantInfo = JsonParser.parsePayInfo(message.obj.toString());
						// AppConfig fields are static, so the payInfo and orderId stored here can
						// be read after this callback returns.
						AppConfig.payInfo = activity.merchantInfo.getPayInfo();
						AppConfig.orderId = activity.merchantInfo.getOrderId();
						new AlipayPayer(activity.context, activity.merchantInfo.getOrderId());
					} else if (activity.payWay.equals("weixinpay")) {
						activity.merchantInfo = JsonParser.parseWxPayInfo(message.obj.toString());
						// A fresh PayReq is built for each response; every field below comes from
						// the parsed server reply.
						activity.payReq = new PayReq();
						AppConfig.orderId = activity.merchantInfo.getOrderId();
						activity.wxApi = WXAPIFactory.createWXAPI(activity.context, null);
						activity.payReq.appId = activity.merchantInfo.getAppId();
						activity.payReq.partnerId = activity.merchantInfo.getPartnerId();
						activity.payReq.prepayId = activity.merchantInfo.getPrepayId();
						activity.payReq.packageValue = activity.merchantInfo.getPackageValue();
						activity.payReq.nonceStr = activity.merchantInfo.getNonceStr();
						activity.payReq.timeStamp = activity.merchantInfo.getTimeStamp();
						activity.payReq.sign = activity.merchantInfo.getSign();
						// registerApp runs before sendReq, with the same appId that was put into
						// the request.
						activity.wxApi.registerApp(activity.merchantInfo.getAppId());
						activity.wxApi.sendReq(activity.payReq);							
					}
					Mty_Application.dismissLoadingDialog();
					break;
					
				default:
					new MyToast(activity.context, "生成订单失败", 500);
					Mty_Application.dismissLoadingDialog();
					break;
			}
		} catch (Exception e) {
			Mty_Application.dismissLoadingDialog();
			String logMessage = "确认支付网络请求返回数据操作时出现异常--Exception:" + e.toString();
			Mty_Application.debugLog();
		}
	}

}
