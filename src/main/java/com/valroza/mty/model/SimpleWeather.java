/*
 * Holds the weather summary shown on a merchant page: high and low temperature, a weather code and
 * its text, air quality, PM2.5, negative-ion count and warning total, all strings that start
 * empty. The getters give readable names to short field names, for example getNegativeIon for
 * fuyang and getAirQuality for sky.
 */
package com.valroza.mty.model;

/**
 * 商户详情页的天气（JsonParser.parseShopDetail 的 simple）
 */
public class SimpleWeather {
	private String high = "";
	private String low = "";
	private String weather = ""; // 天气代码
	private String weatherCn = "";
	private String sky = ""; // 空气质量
	private String pm25 = "";
	private String fuyang = ""; // 负氧离子
	private String warnTotal = ""; // "0" 为无预警

	public String getHighTemp() {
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

	public String getWeatherCode() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public String getWeatherText() {
		return weatherCn;
	}

	public void setWeatherCn(String weatherCn) {
		this.weatherCn = weatherCn;
	}

	public String getAirQuality() {
		return sky;
	}

	public void setSky(String sky) {
		this.sky = sky;
	}

	public String getPm25() {
		return pm25;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public String getNegativeIon() {
		return fuyang;
	}

	public void setFuyang(String fuyang) {
		this.fuyang = fuyang;
	}

	/**
	 * Returns the warning total as a string; comparing it with "0" also copes with the empty
	 * default, which Integer.parseInt would reject with an exception.
	 */
	public String getWarning() {
		return warnTotal;
	}

	public void setWarnTotal(String warnTotal) {
		this.warnTotal = warnTotal;
	}
}
