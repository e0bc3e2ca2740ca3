/*
 * One day cell, used both for a room's price calendar from the server and for the grid drawn by
 * the calendar screen. A cell is selectable only when it is not padding and is marked, and
 * isUnavailable is the exact negation of that. The price is a single field, dollar: getPrice,
 * getCost and getNote read it, and setDollar and setNote write it.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 房型日历的一天（JsonParser）或日历页的一格（Canlendar_Activity）
 */
public class CalendarDay implements Serializable {
	private String date = ""; // yyyyMMdd
	private String month = "";
	private int dollar;
	private int remaining;
	private int total;
	private String bookedRoom = "";
	private boolean selected;
	private int monthIndex;
	private String monthTitle = "";
	/**
	 * dayNumber is a boxed Long that starts as null, so getDay returns null until setDayNumber is
	 * called.
	 */
	private Long dayNumber;
	private boolean padding; // 月前月后的空格
	private boolean marked; // 有房价的日子
	private boolean edge; // 连续日子后的一天，只能做离店日

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDay(String date) {
		this.date = date;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public int getPrice() {
		return dollar;
	}

	public int getCost() {
		return dollar;
	}

	public void setDollar(int dollar) {
		this.dollar = dollar;
	}

	public int getStock() {
		return remaining;
	}

	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setBookedRoom(String bookedRoom) {
		this.bookedRoom = bookedRoom;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setMonthIndex(int monthIndex) {
		this.monthIndex = monthIndex;
	}

	public String getHeaderText() {
		return monthTitle;
	}

	public void setMonthTitle(String monthTitle) {
		this.monthTitle = monthTitle;
	}

	public Long getDay() {
		return dayNumber;
	}

	public void setDayNumber(Long dayNumber) {
		this.dayNumber = dayNumber;
	}

	public void setPadding(boolean padding) {
		this.padding = padding;
	}

	public boolean isBlank() {
		return padding;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	// 日历格的备注即当晚房价（Canlendar_Activity 复制它）
	public int getNote() {
		return dollar;
	}

	public void setNote(int note) {
		this.dollar = note;
	}

	/**
	 * The header id is the month index widened to long, so cells with the same month index share
	 * an id. For example, index 2 gives id 2.
	 */
	public long getHeaderId() {
		return monthIndex;
	}

	/**
	 * edge starts false; isSoldOut reports the flag this method sets.
	 */
	public void markEdge() {
		edge = true;
	}

	public boolean isSoldOut() {
		return edge;
	}

	/**
	 * A padding cell is unselectable even when marked, and a non-padding cell without a price mark
	 * is unselectable too.
	 */
	public boolean isSelectable() {
		return !padding && marked;
	}

	public boolean isUnavailable() {
		return !isSelectable();
	}
}
