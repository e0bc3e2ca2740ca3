/*
 * Serializable booking draft passed from the merchant detail page to the booking page. Ids, dates,
 * counts and prices are kept as text, except maxCount, which is an int, and dates, which is a
 * list. Many getters are renamed from their fields: getPayId reads roomId, getProduct reads type,
 * getNights reads days, getRollbackRule reads refundRuleId, getStock reads maxCount and
 * getShortageDates reads dates.
 */
package com.valroza.mty.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商户详情页交给预订页的待下单信息（"createOrderInfo"）
 */
public class CreateOrderInfo implements Serializable {
	private String busiId = "";
	private String busiName = "";
	private String lat = "";
	private String lng = "";
	private String address = "";
	private String roomId = "";
	private String roomName = "";
	private String type = ""; // "room" 或 "ticket"
	private String status = "";
	private String checkInDate = ""; // yyyyMMdd
	private String checkOutDate = ""; // yyyyMMdd
	private String days = "";
	private String refundRuleId = "";
	private String minCount = "";
	private int maxCount;
	/**
	 * The list starts empty, and setDates replaces it with the caller's own list object rather
	 * than a copy.
	 */
	private ArrayList<String> dates = new ArrayList<String>(); // 库存最多的日子
	private String nowPrice = "";
	private String originalPrice = "";
	private String preferentialId = "";
	/**
	 * Unlike the other strings, this starts as "0" rather than "", so a draft with no coupon still
	 * holds a numeric discount.
	 */
	private String preferentialPrice = "0";

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiName() {
		return busiName;
	}

	public String getShopName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPayId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getRoomName() {
		return roomName;
	}

	/**
	 * getRoomName and getTitle both return roomName, just as getBusiName and getShopName both
	 * return busiName.
	 */
	public String getTitle() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getProduct() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * status has a setter but no getter in this class.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	/**
	 * getCheckInDate and getInTime are aliases, as are getCheckOutDate and getOutTime.
	 */
	public String getInTime() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public String getOutTime() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getNights() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getRollbackRule() {
		return refundRuleId;
	}

	public void setRefundRuleId(String refundRuleId) {
		this.refundRuleId = refundRuleId;
	}

	public String getMinCount() {
		return minCount;
	}

	public void setMinCount(String minCount) {
		this.minCount = minCount;
	}

	/**
	 * Returns maxCount, an int that starts at 0, while minCount is kept as text.
	 */
	public int getStock() {
		return maxCount;
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public ArrayList<String> getShortageDates() {
		return dates;
	}

	public void setDates(ArrayList<String> dates) {
		this.dates = dates;
	}

	public String getNowPrice() {
		return nowPrice;
	}

	public void setNowPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	/**
	 * setNowPrice, setAdultPrice and setExperiencePrice all write nowPrice, so whichever is called
	 * last decides the price.
	 */
	public void setAdultPrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	public void setExperiencePrice(String nowPrice) {
		this.nowPrice = nowPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getPreferentialId() {
		return preferentialId;
	}

	public void setPreferentialId(String preferentialId) {
		this.preferentialId = preferentialId;
	}

	public String getPreferentialPrice() {
		return preferentialPrice;
	}

	public void setPreferentialPrice(String preferentialPrice) {
		this.preferentialPrice = preferentialPrice;
	}
}
