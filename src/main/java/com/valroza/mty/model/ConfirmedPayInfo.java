/*
 * Serializable holder for an order awaiting payment, filled by a parser and then completed by a
 * reservation handler. Every value, including amounts, counts, times and coordinates, is kept as a
 * string, so any numeric use needs parsing, and an unset field reads as "". Getter names differ
 * from the fields: for example, getPayPrice reads nowPrice, getTotalPrice reads originalPrice and
 * getDiscount reads preferentialPrice.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 下单后的待支付订单（JsonParser.parseOrderDetail 加 MerchantsReserveResultHandler）
 */
public class ConfirmedPayInfo implements Serializable {
	private String orderId = "";
	private String title = "";
	private String product = ""; // "room" 或其他
	private String total = "";
	private String inTime = "";
	private String outTime = "";
	private String nowPrice = "";
	private String originalPrice = "";
	private String preferentialPrice = "";
	private String status = "";
	private String update = "";
	private String orderTime = "";
	/**
	 * For example, "900" means fifteen minutes are left to pay.
	 */
	private String maxWaittingPay = ""; // 剩余支付秒数
	private String shopName = "";
	private String roomName = "";
	private String checkInDate = "";
	private String checkOutDate = "";
	private String address = "";
	private String latitude = "";
	private String longitude = "";

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getCount() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	/**
	 * The pay, total and discount prices are three separate fields; this class does not check that
	 * they add up.
	 */
	public String getPayPrice() {
		return nowPrice;
	}

	public void setNowPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	public String getTotalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getDiscount() {
		return preferentialPrice;
	}

	public void setPreferentialPrice(String preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}

	/**
	 * status, update, orderTime, roomName and the check-in and check-out dates have setters here
	 * but no getters.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	/**
	 * Returns the text unchanged; a countdown has to parse it and tick on its own.
	 */
	public String getRemainSeconds() {
		return maxWaittingPay;
	}

	public void setMaxWaittingPay(String maxWaittingPay) {
		this.maxWaittingPay = maxWaittingPay;
	}

	public String getMerchantName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Coordinates are strings here, unlike the double fields of AddressGroup, so any map use needs
	 * a parse.
	 */
	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
