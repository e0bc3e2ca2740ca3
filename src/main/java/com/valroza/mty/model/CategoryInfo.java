/*
 * Data holder for one discovery-page theme. getImageUrl returns the url field, and getTags returns
 * the comma-separated label text without splitting it.
 */
package com.valroza.mty.model;

/**
 * 发现页的主题（JsonParser.parseHomeData）
 */
public class CategoryInfo {
	private String id = "";
	private String name = "";
	private String url = "";
	private String label = ""; // 逗号分隔的标签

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

	public String getTags() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
