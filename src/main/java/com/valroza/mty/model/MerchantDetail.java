/*
 * Holds a merchant's basic profile from the detail response: identity, address and coordinates as
 * strings, descriptive texts, image URLs and a facility list. Some getters use other names than
 * their fields: getNotice returns xuzhi, getRefundRuleId returns rollbackRule, getServices returns
 * facilities and getImageUrls returns images.
 */
package com.valroza.mty.model;

import java.util.ArrayList;

/**
 * 商户基本信息（JsonParser.parseShopDetail 的 busi）
 */
public class MerchantDetail {
	private String id = "";
	private String name = "";
	private String address = "";
	/**
	 * Latitude and longitude are strings that start empty, so they must be parsed before use, and
	 * "" comes back when the response lacked them.
	 */
	private String lat = "";
	private String lng = "";
	private String content = "";
	private String traffic = "";
	private String xuzhi = ""; // 须知
	private String rollbackRule = "";
	private ArrayList<String> images = new ArrayList<String>();
	private ArrayList<Facility> facilities = new ArrayList<Facility>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public void setContent(String content) {
		this.content = content;
	}

	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	public String getNotice() {
		return xuzhi;
	}

	public void setXuzhi(String xuzhi) {
		this.xuzhi = xuzhi;
	}

	public String getRefundRuleId() {
		return rollbackRule;
	}

	public void setRollbackRule(String rollbackRule) {
		this.rollbackRule = rollbackRule;
	}

	public ArrayList<String> getImageUrls() {
		return images;
	}

	/**
	 * Stores the given list itself, so later changes to the caller's list show up here.
	 */
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	public ArrayList<Facility> getServices() {
		return facilities;
	}

	public void setFacilities(ArrayList<Facility> facilities) {
		this.facilities = facilities;
	}
}
