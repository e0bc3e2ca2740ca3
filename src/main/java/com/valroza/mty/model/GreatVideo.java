/*
 * Serializable holder for one highlight video of a merchant: the parser fills nine string fields
 * through setters, and readers get the title through getName, plus the playback URL, cover image
 * URL and time. All fields start as empty strings, so anything the parser skipped reads back as ""
 * rather than null.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 商户的精彩视频
 */
public class GreatVideo implements Serializable {
	private String title = "";
	private String url = "";
	private String imageUrl = "";
	private String time = "";
	private String endTime = "";
	private String state = "";
	/**
	 * The HLS and HTTP-FLV live URLs are each kept as one string, exactly as set; nothing here
	 * splits them.
	 */
	private String hlsLiveUrls = "";
	private String httpFlvLiveUrls = "";
	private String playTimes = "";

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

	public String getTime() {
		return time;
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

	public void setPlayTimes(String playTimes) {
		this.playTimes = playTimes;
	}
}
