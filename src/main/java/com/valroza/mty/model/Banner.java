/*
 * Data holder for one recommendation-page entry, carrying display data together with weather data
 * for a place. Getter names differ from the fields: getImageUrl reads imgUrl, getTitle reads
 * imgText, getSource and getType both read openWay, getTemperature reads high, getAir reads sky
 * and getCamera reads video. Several fields, such as low and weatherCn, have setters here and no
 * getter.
 */
package com.valroza.mty.model;

/**
 * 推荐页的一条（JsonParser.parseBanners）
 */
public class Banner {
	/**
	 * All fields start as empty strings, so unset values read as "" rather than null.
	 */
	private String id = "";
	private String cityId = "";
	private String name = "";
	private String imgUrl = "";
	private String imgText = "";
	private String url = "";
	private String openWay = ""; // "mty" 商户，"web" 浏览器，"webview" 内置网页
	private String isClick = "";
	private String isTuiguang = "";
	private String showLevel = "";
	private String high = "";
	private String low = "";
	private String skTime = "";
	private String sky = ""; // 空气质量
	private String weather = ""; // 天气代码
	private String weatherCn = "";
	private String video = ""; // "true" 有摄像头

	public void setId(String id) {
		this.id = id;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return imgText;
	}

	public void setImgText(String imgText) {
		this.imgText = imgText;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSource() {
		return openWay;
	}

	public String getType() {
		return openWay;
	}

	public void setOpenWay(String openWay) {
		this.openWay = openWay;
	}

	public void setIsClick(String isClick) {
		this.isClick = isClick;
	}

	public void setIsTuiguang(String isTuiguang) {
		this.isTuiguang = isTuiguang;
	}

	public void setShowLevel(String showLevel) {
		this.showLevel = showLevel;
	}

	/**
	 * Returns only the high value; low is stored in its own field.
	 */
	public String getTemperature() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public void setSkTime(String skTime) {
		this.skTime = skTime;
	}

	public String getAir() {
		return sky;
	}

	public void setSky(String sky) {
		this.sky = sky;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setWeatherCn(String weatherCn) {
		this.weatherCn = weatherCn;
	}

	/**
	 * The value comes back as text, so checking for a camera means comparing the string with
	 * "true".
	 */
	public String getCamera() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}
