/*
 * One node of a two-level place list. A group carries a title and its shops in the children list,
 * and a shop carries a name, address, business id, coordinates and distance. Because one class
 * serves both levels, which fields are meaningful depends on the node's level.
 */
package com.valroza.mty.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖地点：一组（最近去过 / 附近）及组里的店（JsonParser.parseNearbyShops）
 */
public class AddressGroup {
	private String title = "";
	private String name = "";
	private String address = "";
	private String busiId = "";
	private double lat;
	private double lng;
	private int distance;
	private List<AddressGroup> addresses = new ArrayList<AddressGroup>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * getId returns busiId; the class has no separate id field.
	 */
	public String getId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public List<AddressGroup> getChildren() {
		return addresses;
	}

	public void setAddresses(List<AddressGroup> addresses) {
		this.addresses = addresses;
	}
}
