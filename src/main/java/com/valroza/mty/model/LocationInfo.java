/*
 * Serializable holder for the current position and the chosen station: address parts, GIS area and
 * short address, city and station identifiers, and coordinates. Unlike the other model classes,
 * its strings start as null and its numbers as zero, so readers must null-check addresses until a
 * location is set. Several method pairs reach the same field: getLat/getLatitude and
 * setLat/setLatitude for latitude, getLng/getLongitude and setLng/setLongitude for longitude, and
 * setArea/setGisArea for gisArea.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 当前定位及所选站点（Mty_Application.locationInfo）；未定位时地址等为 null
 */
public class LocationInfo implements Serializable {
	private String address;
	private String country;
	private String capital;
	private String province;
	private String city;
	private String district;
	private String street;
	private String streetNumber;
	private String region;
	private String displayAddress;
	private String gisArea;
	private String gisShortAddress;
	private String cityName;
	private String cityId;
	private String stationId;
	private String stationName;
	private String cityCode;
	private String districtCode;
	private String time;
	private String poiName;
	private String poiAddress;
	private String description;
	private String location;
	private int locType;
	/**
	 * The coordinates are doubles that start at 0.0, so an unset position cannot be told apart
	 * from latitude 0, longitude 0.
	 */
	private double latitude;
	private double longitude;
	private float radio;
	private float radius;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCapital() {
		return capital;
	}

	public void setCapital(String capital) {
		this.capital = capital;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setDisplayAddress(String displayAddress) {
		this.displayAddress = displayAddress;
	}

	public String getGisArea() {
		return gisArea;
	}

	public void setGisArea(String gisArea) {
		this.gisArea = gisArea;
	}

	/**
	 * Writes the same field as setGisArea, so whichever of the two runs last wins.
	 */
	public void setArea(String gisArea) {
		this.gisArea = gisArea;
	}

	// 定位所在的城市即站点
	public void setGisCityName(String gisCityName) {
		this.stationName = gisCityName;
	}

	/**
	 * Like setGisCityName, this writes the station field, so a GIS fix replaces any stationId
	 * chosen earlier, and a later setStationId call replaces it in turn.
	 */
	public void setGisCityId(String gisCityId) {
		this.stationId = gisCityId;
	}

	public String getGisShortAddress() {
		return gisShortAddress;
	}

	public void setGisShortAddress(String gisShortAddress) {
		this.gisShortAddress = gisShortAddress;
	}

	/**
	 * cityName and cityId are kept apart from stationName and stationId; the GIS city setters
	 * change only the station pair.
	 */
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * Returns whatever setStationId or setGisCityId stored most recently.
	 */
	public String getStationId() {
		return stationId;
	}

	public void setStationId(String stationId) {
		this.stationId = stationId;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrictCode() {
		return districtCode;
	}

	public String getTime() {
		return time;
	}

	public String getPoiName() {
		return poiName;
	}

	public String getPoiAddress() {
		return poiAddress;
	}

	public String getDescription() {
		return description;
	}

	public String getLocation() {
		return location;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLat() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLat(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLng() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLng(double longitude) {
		this.longitude = longitude;
	}

	public float getRadio() {
		return radio;
	}

	public void setRadio(float radio) {
		this.radio = radio;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}
}
