/*
 * Holds either a single city or a named group of cities kept in children, with name doubling as
 * the group title. getCityName, getGroup, getStationName and getArea all return name, and
 * getStationId returns cityId. initSortLetter derives the index letter from pinyin.
 */
package com.valroza.mty.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市，或一组城市（近期 / 热门 / 字母），组名放在 name 里
 */
public class City {
	private String cityId = "";
	private String name = "";
	private String pinyin = "";
	private String sortLetter = "";
	private boolean hot;
	private double lat;
	private double lng;
	private List<City> cities = new ArrayList<City>();

	public String getCityId() {
		return cityId;
	}

	public String getStationId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getName() {
		return name;
	}

	public String getCityName() {
		return name;
	}

	public String getGroup() {
		return name;
	}

	public String getStationName() {
		return name;
	}

	public String getArea() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCityName(String name) {
		this.name = name;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setHot(boolean hot) {
		this.hot = hot;
	}

	public double getLat() {
		return lat;
	}

	public void setLatitude(double lat) {
		this.lat = lat;
	}

	public double getLng() {
		return lng;
	}

	public void setLongitude(double lng) {
		this.lng = lng;
	}

	public List<City> getChildren() {
		return cities;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}

	// 拼音首字母，非字母为 "#"
	public void initSortLetter() {
		// A null or empty pinyin gives an empty letter, which fails the match below and so becomes
		// "#".
		String letter = pinyin == null || pinyin.length() == 0 ? "" : pinyin.substring(0, 1).toUpperCase();
		// For example, pinyin "beijing" gives "B". "1city" gives "1", which is outside A to Z, so
		// the result is "#".
		sortLetter = letter.matches("[A-Z]") ? letter : "#";
	}
}
