/*
 * Holds one merchant feature, read through getName, which returns the title, and getImageUrl,
 * which returns url; all fields start empty.
 */
package com.valroza.mty.model;

/**
 * 商户特色
 */
public class Feature {
	private String paixu = "";
	private String title = "";
	private String url = "";

	public void setPaixu(String paixu) {
		this.paixu = paixu;
	}

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
