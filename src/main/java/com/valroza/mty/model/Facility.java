/*
 * Holds one merchant facility or service; its name and image URL are readable, and every field
 * starts as an empty string.
 */
package com.valroza.mty.model;

/**
 * 商户设施（服务）
 */
public class Facility {
	private String id = "";
	private String name = "";
	private String url = "";

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
