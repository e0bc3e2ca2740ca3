/*
 * Carries the data needed to start a payment: Alipay uses only payWayUrl, while WeChat Pay uses
 * the app id, partner id, prepay id, package value, nonce, timestamp and sign; orderId ties either
 * one to the order. Every field starts empty, so a payment of one kind leaves the other kind's
 * fields as "".
 */
package com.valroza.mty.model;

/**
 * 支付信息：支付宝的 payWayUrl，或微信支付的参数（JsonParser.parsePayInfo / parseWxPayInfo）
 */
public class MerchantInfo {
	private String orderId = "";
	private String payWayUrl = "";
	private String appId = "";
	private String partnerId = "";
	private String prepayId = "";
	private String packageValue = "";
	private String nonceStr = "";
	private String timestamp = "";
	private String sign = "";

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getPayWayUrl() {
		return payWayUrl;
	}

	/**
	 * Reads the same field as getPayWayUrl.
	 */
	public String getPayInfo() {
		return payWayUrl;
	}

	public void setPayWayUrl(String payWayUrl) {
		this.payWayUrl = payWayUrl;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(String partnerId) {
		this.partnerId = partnerId;
	}

	public String getPrepayId() {
		return prepayId;
	}

	public void setPrepayId(String prepayId) {
		this.prepayId = prepayId;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	/**
	 * The getter is spelled getTimeStamp and the setter setTimestamp; both reach the timestamp
	 * field.
	 */
	public String getTimeStamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
