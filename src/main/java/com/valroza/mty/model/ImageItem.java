/*
 * Serializable holder for one picture from the device album: its full path, thumbnail path,
 * rotation in degrees, a selection flag and a text note.
 */
package com.valroza.mty.model;

import java.io.Serializable;

/**
 * 相册里的一张图片（CommonUtils 查询相册）
 */
public class ImageItem implements Serializable {
	private String imagePath = "";
	private String thumbnailPath = "";
	private int rotation;
	private boolean selected;
	private String content = "";

	public String getPath() {
		return imagePath;
	}

	/**
	 * The full image path doubles as the cache key, so two items with the same path share one
	 * cache entry.
	 */
	public String getCacheKey() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	/**
	 * Returns the thumbnail path, not the full image path.
	 */
	public String getUrl() {
		return thumbnailPath;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public int getRotation() {
		return rotation;
	}

	public int getDegree() {
		return rotation;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
