/*
 * Serializable holder for one real-time video of a merchant: the title read through getName, the
 * stream URL, cover image, times, state, and the HLS and HTTP-FLV live URLs. All fields start as
 * empty strings, and unlike GreatVideo it keeps no play count.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 商户的实时视频
 */
public class RealVideo implements Serializable {
	private String title = "";
	private String url = "";
	private String imageUrl = "";
	private String time = "";
	private String endTime = "";
	private String state = "";
	private String hlsLiveUrls = "";
	private String httpFlvLiveUrls = "";

	public String getName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setHlsLiveUrls(String hlsLiveUrls) {
		this.hlsLiveUrls = hlsLiveUrls;
	}

	public void setHttpFlvLiveUrls(String httpFlvLiveUrls) {
		this.httpFlvLiveUrls = httpFlvLiveUrls;
	}
}
