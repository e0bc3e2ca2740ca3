/*
 * Container for the discovery page: getMerchants returns the elements list of DiscoveryItem, and
 * getCategories returns the themes list of CategoryInfo. Both lists start empty, and the setters
 * replace the list objects themselves.
 */
package com.valroza.mty.model;

import java.util.ArrayList;

/**
 * 发现页数据（JsonParser.parseHomeData）
 */
public class DiscoveryData {
	private ArrayList<DiscoveryItem> elements = new ArrayList<DiscoveryItem>();
	private ArrayList<CategoryInfo> themes = new ArrayList<CategoryInfo>();

	public ArrayList<DiscoveryItem> getMerchants() {
		return elements;
	}

	public void setElements(ArrayList<DiscoveryItem> elements) {
		this.elements = elements;
	}

	public ArrayList<CategoryInfo> getCategories() {
		return themes;
	}

	public void setThemes(ArrayList<CategoryInfo> themes) {
		this.themes = themes;
	}
}
