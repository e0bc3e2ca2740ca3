/*
 * Data holder for one coupon, with every field kept as text. getTitle and getName both read title,
 * getNum and getPreferentialPrice both read dollar, and getStatus reads state.
 */
package com.valroza.mty.model;

/**
 * 优惠券（JsonParser.parseActivities）
 */
public class Coupon {
	private String id = "";
	private String title = "";
	private String content = "";
	private String dollar = ""; // 优惠金额，整数文本
	private String startTime = ""; // yyyyMMdd
	private String endTime = ""; // yyyyMMdd
	private String state = ""; // 1 未使用，2 已使用，3 已过期
	private String type = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Both names return the same amount text, for example "20"; converting it to a number is left
	 * to the caller.
	 */
	public String getNum() {
		return dollar;
	}

	public String getPreferentialPrice() {
		return dollar;
	}

	public void setDollar(String dollar) {
		this.dollar = dollar;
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

	/**
	 * Returns the raw state text, so status checks are string comparisons; for example, "3" is
	 * expired.
	 */
	public String getStatus() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
