/*
 * One class plays three roles in the weather page data. The outer object holds two lists:
 * forecasts, read through getDays, and warns, read through getWarnings. Each forecast entry uses
 * the date, high and low temperature and two weather codes with their texts; each warning entry
 * uses the title, content, publish time, type, level, alert and code. Fields that a role does not
 * use stay at their empty defaults, and the nested lists of inner entries stay empty.
 */
package com.valroza.mty.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气页数据（JsonParser.parseWeather）：外层放 days 和 warnings，每天的预报和每条预警也是本类
 */
public class WarnInfo {
	/**
	 * Both lists start empty, so iterating an outer object with no days or warnings makes zero
	 * passes instead of throwing.
	 */
	private List<WarnInfo> forecasts = new ArrayList<WarnInfo>();
	private List<WarnInfo> warns = new ArrayList<WarnInfo>();
	private String date = ""; // yyyyMMdd
	private String high = "";
	private String low = "";
	private String oneCode = "";
	private String twoCode = "";
	private String oneCodeCn = "";
	private String twoCodeCn = "";
	private String title = "";
	private String content = "";
	private String publishTime = "";
	private String warnType = "";
	private String warnLevel = "";
	private String alert = "";
	private String warnCode = "";

	public List<WarnInfo> getDays() {
		return forecasts;
	}

	public void setForecasts(List<WarnInfo> forecasts) {
		this.forecasts = forecasts;
	}

	public List<WarnInfo> getWarnings() {
		return warns;
	}

	public void setWarns(List<WarnInfo> warns) {
		this.warns = warns;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTopTemp() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLowTemp() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	/**
	 * oneCode and twoCode are read as the top and low weather codes, and oneCodeCn and twoCodeCn
	 * through getTopType and getLowType, which pairs each code with its text.
	 */
	public String getTopWeatherCode() {
		return oneCode;
	}

	public void setOneCode(String oneCode) {
		this.oneCode = oneCode;
	}

	public String getLowWeatherCode() {
		return twoCode;
	}

	public void setTwoCode(String twoCode) {
		this.twoCode = twoCode;
	}

	public String getTopType() {
		return oneCodeCn;
	}

	public void setOneCodeCn(String oneCodeCn) {
		this.oneCodeCn = oneCodeCn;
	}

	public String getLowType() {
		return twoCodeCn;
	}

	public void setTwoCodeCn(String twoCodeCn) {
		this.twoCodeCn = twoCodeCn;
	}

	public String getTitle() {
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

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public String getWarnType() {
		return warnType;
	}

	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}

	public String getLevel() {
		return warnLevel;
	}

	public void setWarnLevel(String warnLevel) {
		this.warnLevel = warnLevel;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setWarnCode(String warnCode) {
		this.warnCode = warnCode;
	}
}
