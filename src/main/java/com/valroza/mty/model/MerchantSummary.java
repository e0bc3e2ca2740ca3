/*
 * Groups everything the merchant detail page shows: the profile, bookable rooms or tickets,
 * features, live videos, highlight videos and weather. The lists start empty and weather starts as
 * an empty SimpleWeather, so by default only detail can be null.
 */
package com.valroza.mty.model;

import java.util.ArrayList;

/**
 * 商户详情页的全部数据（JsonParser.parseShopDetail）；缺 busi 时 detail 为 null
 */
public class MerchantSummary {
	private MerchantDetail detail;
	private ArrayList<HouseInfo> houses = new ArrayList<HouseInfo>();
	private ArrayList<Feature> features = new ArrayList<Feature>();
	private ArrayList<RealVideo> realVideos = new ArrayList<RealVideo>();
	private ArrayList<GreatVideo> greatVideos = new ArrayList<GreatVideo>();
	private SimpleWeather simpleWeather = new SimpleWeather();

	public MerchantDetail getDetail() {
		return detail;
	}

	public void setDetail(MerchantDetail detail) {
		this.detail = detail;
	}

	/**
	 * Getter names differ from the fields: getRooms returns houses, getVideos returns realVideos
	 * and getJincai returns greatVideos.
	 */
	public ArrayList<HouseInfo> getRooms() {
		return houses;
	}

	public void setHouses(ArrayList<HouseInfo> houses) {
		this.houses = houses;
	}

	public ArrayList<Feature> getFeatures() {
		return features;
	}

	public void setFeatures(ArrayList<Feature> features) {
		this.features = features;
	}

	public ArrayList<RealVideo> getVideos() {
		return realVideos;
	}

	public void setRealVideos(ArrayList<RealVideo> realVideos) {
		this.realVideos = realVideos;
	}

	public ArrayList<GreatVideo> getJincai() {
		return greatVideos;
	}

	public void setGreatVideos(ArrayList<GreatVideo> greatVideos) {
		this.greatVideos = greatVideos;
	}

	public SimpleWeather getWeather() {
		return simpleWeather;
	}

	/**
	 * Passing null here makes getWeather return null.
	 */
	public void setSimpleWeather(SimpleWeather simpleWeather) {
		this.simpleWeather = simpleWeather;
	}
}
