// Stand-in for the Baidu location SDK's fix: a position, its kind (GPS or network) and, for a
// network fix, the address parts. Made by the stand-in LocationClient from its setting.
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;
	// the SDK's other kinds of a valid fix; the stand-in client makes none of them
	public static final int TypeCacheLocation = 65;
	public static final int TypeOffLineLocation = 66;

	private final double latitude;
	private final double longitude;
	private final int locType;
	private final float radius;
	private final String country;
	private final String province;
	private final String city;
	private final String district;
	private final String street;
	private final String streetNumber;

	/**
	 * Package-private, so only LocationClient makes fixes; the Baidu SDK's BDLocation has a public
	 * constructor and setters.
	 */
	BDLocation(double latitude, double longitude, int locType, float radius, String country, String province,
			String city, String district, String street, String streetNumber) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.locType = locType;
		this.radius = radius;
		this.country = country;
		this.province = province;
		this.city = city;
		this.district = district;
		this.street = street;
		this.streetNumber = streetNumber;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public int getLocType() {
		return locType;
	}

	public float getRadius() {
		return radius;
	}

	public String getAddrStr() {
		return country + province + city + district + street + streetNumber;
	}

	public String getCountry() {
		return country;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}
}
