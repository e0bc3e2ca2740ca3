/*
 * Serializable value object for one home-page activity ad, filled field by field through its
 * setters by a parser. Every String field starts as an empty string rather than null, so a getter
 * returns "" for any field no setter has written. A setter can still store null.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 首页活动广告（JsonParser.parseAdInfo，Huodong_Activity 的 "data"）
 */
public class AdInfo implements Serializable {
	private String id = "";
	private String imgUrl = "";
	private String url = "";
	private String openWay = "";
	private String busiId = "";
	private String name = "";
	/**
	 * Both times are kept as text; this class does not parse or compare them.
	 */
	private String startTime = ""; // yyyyMMddHHmmss
	private String endTime = ""; // yyyyMMddHHmmss
	private String color = "";

	public void setId(String id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setOpenWay(String openWay) {
		this.openWay = openWay;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
