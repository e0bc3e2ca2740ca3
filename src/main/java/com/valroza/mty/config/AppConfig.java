/*
 * Static holder for the current payment's order id and pay string. It also exposes the channel
 * name read from the app's manifest meta-data, which getMarket returns unchanged.
 */
package com.valroza.mty.config;

import com.valroza.mty.AppBindHelper;
import com.valroza.mty.Mty_Application;

/**
 * 渠道与支付的全局配置
 */
public final class AppConfig {
	// 当前支付的订单号
	public static String orderId = "";
	// 支付宝支付串
	public static String payInfo = "";

	/**
	 * 渠道标识，取自manifest的meta-data "CHANNEL"；取不到时为空串
	 */
	public static String getChannel() {
		String channel = AppBindHelper.getMetaData(Mty_Application.appContext, "CHANNEL");
		return channel == null ? "" : channel;
	}

	public static String getMarket() {
		return getChannel();
	}
}
