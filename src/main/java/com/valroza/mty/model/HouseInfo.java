/*
 * Serializable holder for one bookable item of a merchant, a room or a ticket told apart by type,
 * with its price, stock counts and a per-day calendar. Several getters expose fields under other
 * names: getId for roomId, getName for title, getDescription for content, getCount for total and
 * getMinCount for lowCount. String fields start empty and the day list starts empty rather than
 * null.
 */
package com.valroza.mty.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商户的房型或票（JsonParser.parseShopDetail 的 pubs）
 */
public class HouseInfo implements Serializable {
	private String roomId = "";
	private String title = "";
	private String content = "";
	private String url = "";
	private String type = ""; // "room" 或 "ticket"
	private String dollar = "";
	private String total = "";
	private String lowCount = "";
	private String paixu = "";
	private ArrayList<CalendarDay> days = new ArrayList<CalendarDay>();

	public String getId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPrice() {
		return dollar;
	}

	public String getTotalPrice() {
		return dollar;
	}

	public void setDollar(String dollar) {
		this.dollar = dollar;
	}

	public String getCount() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getMinCount() {
		return lowCount;
	}

	public void setLowCount(String lowCount) {
		this.lowCount = lowCount;
	}

	public void setPaixu(String paixu) {
		this.paixu = paixu;
	}

	/**
	 * getDays and getCalendarDays return the same list object, so a change made through one is
	 * seen through the other.
	 */
	public ArrayList<CalendarDay> getDays() {
		return days;
	}

	public ArrayList<CalendarDay> getCalendarDays() {
		return days;
	}

	public void setDays(ArrayList<CalendarDay> days) {
		this.days = days;
	}
}
