/*
 * Handles the pay-confirmation response for OrderDetailsActivity and starts the chosen payment.
 * For a 200 result, the body is parsed according to selectedPayWay. Alipay stores the pay info and
 * order id in AppConfig and creates an AlipayPayer. WeChat builds a PayReq from the parsed fields
 * and sends it through a freshly created WeChat API. Any other result, an unknown pay way or an
 * exception only closes the loading dialog, which every path closes.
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

final class OrderPayCallback implements ResultCallback {
    final OrderDetailsActivity activity;

    OrderPayCallback(OrderDetailsActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // com.daltarix.ResultCallback
    public final void onResult(Message msg) {
        try {
            int result = msg.what;
            // A null msg.obj throws here and is caught by the catch below.
            String resultText = "确认支付返回值result：" + result + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    if (this.activity.selectedPayWay.equals("alipay")) {
                        this.activity.pendingOrder = JsonParser.parsePayInfo(msg.obj.toString());
                        // AppConfig keeps payInfo and orderId in static fields, so they stay
                        // readable after this callback returns.
                        AppConfig.payInfo = this.activity.pendingOrder.getPayInfo();
                        AppConfig.orderId = this.activity.pendingOrder.getOrderId();
                        new AlipayPayer(this.activity.context, this.activity.pendingOrder.getOrderId());
                    } else if (this.activity.selectedPayWay.equals("weixinpay")) {
                        // The WeChat branch sets only orderId in AppConfig. The pending order and
                        // the PayReq are kept on the activity.
                        this.activity.pendingOrder = JsonParser.parseWxPayInfo(msg.obj.toString());
                        this.activity.payRequest = new PayReq();
                        AppConfig.orderId = this.activity.pendingOrder.getOrderId();
                        this.activity.wxApi = WXAPIFactory.createWXAPI(this.activity.context, null);
                        this.activity.payRequest.appId = this.activity.pendingOrder.getAppId();
                        this.activity.payRequest.partnerId = this.activity.pendingOrder.getPartnerId();
                        this.activity.payRequest.prepayId = this.activity.pendingOrder.getPrepayId();
                        this.activity.payRequest.packageValue = this.activity.pendingOrder.getPackageValue();
                        this.activity.payRequest.nonceStr = this.activity.pendingOrder.getNonceStr();
                        this.activity.payRequest.timeStamp = this.activity.pendingOrder.getTimeStamp();
                        this.activity.payRequest.sign = this.activity.pendingOrder.getSign();
                        // The app id is registered with the API before sendReq. The returned flag
                        // only says whether the request was handed to WeChat.
                        this.activity.wxApi.registerApp(this.activity.pendingOrder.getAppId());
                        boolean sent = this.activity.wxApi.sendReq(this.activity.payRequest);
                        String sentText = "确认微信支付返回：" + sent;
                        Mty_Application.debugLog();
                    }
                    Mty_Application.dismissLoadingDialog();
                    return;
                default:
                    Mty_Application.dismissLoadingDialog();
                    return;
            }
        } catch (Exception e) {
            Mty_Application.dismissLoadingDialog();
            String errorText = "确认支付网络请求返回数据操作时出现异常--Exception:"
                    + e.toString();
            Mty_Application.debugLog();
        }
    }
}
