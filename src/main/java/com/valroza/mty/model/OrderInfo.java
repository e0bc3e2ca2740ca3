/*
 * Serializable holder for one order as listed and shown in detail: merchant name, address and
 * coordinates, the booked product with its counts and dates, prices, contact details, refund rule,
 * payment type, remaining pay time and state. Every field is a string that starts empty, so the
 * caller must parse numeric values such as prices, counts and seconds, and a missing value arrives
 * as "". Many getters use other names than their fields, and some fields have two or three
 * getters.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 我的订单的一条（JsonParser.parseOrders，OrderDetailsActivity 的 "orderinfo"）
 */
public class OrderInfo implements Serializable {
	private String orderNum = "";
	private String orderTime = ""; // yyyyMMddHHmmss
	private String busiName = "";
	private String address = "";
	private String busiLat = "";
	private String busiLon = "";
	private String product = ""; // "room" 或其他
	private String roomName = "";
	private String roomImageUrl = "";
	private String roomTotal = "";
	private String roomUnitPrice = "";
	private String sleepTotal = "";
	private String inTime = "";
	private String outTime = "";
	private String priceNew = "";
	private String priceTotal = "";
	private String preferenPrice = ""; // "0.0" 为无优惠
	private String contacts = "";
	private String contactsPhone = "";
	private String remark = "";
	private String rollbackRule = "";
	private String payType = "";
	private String time = ""; // 剩余支付秒数
	private String state = ""; // 订单状态 1..7

	public String getOrderId() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getMerchantName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * getLat and getLng return the merchant's coordinates, busiLat and busiLon, as strings.
	 */
	public String getLat() {
		return busiLat;
	}

	public void setBusiLat(String busiLat) {
		this.busiLat = busiLat;
	}

	public String getLng() {
		return busiLon;
	}

	public void setBusiLon(String busiLon) {
		this.busiLon = busiLon;
	}

	/**
	 * Returns the product field under the name type; to pick out room orders, a caller compares it
	 * with "room".
	 */
	public String getType() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getRoomName() {
		return roomName;
	}

	/**
	 * getTitle and getRoomName return the same roomName field.
	 */
	public String getTitle() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getImageUrl() {
		return roomImageUrl;
	}

	public void setRoomImageUrl(String roomImageUrl) {
		this.roomImageUrl = roomImageUrl;
	}

	public String getRoomNum() {
		return roomTotal;
	}

	public void setRoomTotal(String roomTotal) {
		this.roomTotal = roomTotal;
	}

	public void setRoomUnitPrice(String roomUnitPrice) {
		this.roomUnitPrice = roomUnitPrice;
	}

	public void setSleepTotal(String sleepTotal) {
		this.sleepTotal = sleepTotal;
	}

	public String getCheckInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getCheckOutTime() {
		return outTime;
	}

	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}

	/**
	 * getNewPrice and getPrice both return priceNew; priceTotal is read only through
	 * getTotalPrice.
	 */
	public String getNewPrice() {
		return priceNew;
	}

	public String getPrice() {
		return priceNew;
	}

	public void setPriceNew(String priceNew) {
		this.priceNew = priceNew;
	}

	public String getTotalPrice() {
		return priceTotal;
	}

	public void setPriceTotal(String priceTotal) {
		this.priceTotal = priceTotal;
	}

	/**
	 * The empty default is a different string from "0.0", so a test that equals "0.0" treats an
	 * unset value as a discount.
	 */
	public String getPreferentialPrice() {
		return preferenPrice;
	}

	public void setPreferenPrice(String preferenPrice) {
		this.preferenPrice = preferenPrice;
	}

	/**
	 * getUserName and getUserPhone return the order's contact name and phone, contacts and
	 * contactsPhone.
	 */
	public String getUserName() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getUserPhone() {
		return contactsPhone;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRule() {
		return rollbackRule;
	}

	public void setRollbackRule(String rollbackRule) {
		this.rollbackRule = rollbackRule;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getRemainingPayTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * getOrderState, getState and getStatus all return the same state string, so each of them sees
	 * a change made by setState.
	 */
	public String getOrderState() {
		return state;
	}

	public String getState() {
		return state;
	}

	public String getStatus() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
