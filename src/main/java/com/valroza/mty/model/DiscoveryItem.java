/*
 * Data holder for one merchant on the discovery page, holding weather and camera details alongside
 * the shop data; every field is text and starts as an empty string. Getters are renamed from the
 * fields: getBusiId reads id, getTitle reads imgTitle, getGrade reads zhongdian, getPrice reads
 * dollar, getTemperature reads high, getAirQuality reads sky, getWeatherCode reads weather and
 * getHasCamera reads video.
 */
package com.valroza.mty.model;

/**
 * 发现页的商户（JsonParser.parseHomeData）
 */
public class DiscoveryItem {
	private String id = "";
	private String name = "";
	private String address = "";
	private String distance = "";
	private String imgUrl = "";
	private String imgTitle = "";
	private String label = ""; // 逗号分隔的标签
	private String zhongdian = "";
	private String dollar = "";
	private String high = "";
	private String low = "";
	private String skTime = "";
	private String sky = "";
	private String weather = "";
	private String weatherCn = "";
	private String video = "";

	public String getBusiId() {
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

	/**
	 * address, low, skTime and weatherCn have setters and no getters in this class.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Distance is text as received; no unit handling or number parsing happens here.
	 */
	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getImageUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getTitle() {
		return imgTitle;
	}

	public void setImgTitle(String imgTitle) {
		this.imgTitle = imgTitle;
	}

	/**
	 * getTags and getTypes return the same comma-separated label text, and splitting it is left to
	 * the caller.
	 */
	public String getTags() {
		return label;
	}

	public String getTypes() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getGrade() {
		return zhongdian;
	}

	public void setZhongdian(String zhongdian) {
		this.zhongdian = zhongdian;
	}

	public String getPrice() {
		return dollar;
	}

	public void setDollar(String dollar) {
		this.dollar = dollar;
	}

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

	public String getAirQuality() {
		return sky;
	}

	public void setSky(String sky) {
		this.sky = sky;
	}

	public String getWeatherCode() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	public void setWeatherCn(String weatherCn) {
		this.weatherCn = weatherCn;
	}

	/**
	 * Returns the raw video text rather than a boolean.
	 */
	public String getHasCamera() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}
