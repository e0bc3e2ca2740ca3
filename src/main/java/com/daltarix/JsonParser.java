/*
 * Static helpers that turn server JSON responses into the app's model objects, one public method
 * per response shape. Each public method creates an empty result first, parses inside a try block,
 * and reads every field through getStringOrEmpty, getIntOrDefault or getDoubleOrDefault. Those
 * helpers supply "", -1 or -100 for missing or unreadable keys. Most failures are caught, so
 * callers get an empty or partly filled object instead of an exception. The class keeps no state
 * of its own; parseUser is the one method that also writes to the local user table and updates
 * application-wide user info.
 */
package com.daltarix;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.Coupon;
import com.valroza.mty.model.AdInfo;
import com.valroza.mty.model.Banner;
import com.valroza.mty.model.CalendarDay;
import com.valroza.mty.model.CategoryInfo;
import com.valroza.mty.model.City;
import com.valroza.mty.model.Article;
import com.valroza.mty.model.ConfirmedPayInfo;
import com.valroza.mty.model.DiscoveryData;
import com.valroza.mty.model.DiscoveryItem;
import com.valroza.mty.model.EncryptHelper;
import com.valroza.mty.model.Facility;
import com.valroza.mty.model.Feature;
import com.valroza.mty.model.GreatVideo;
import com.valroza.mty.model.HouseInfo;
import com.valroza.mty.model.AddressGroup;
import com.valroza.mty.model.MerchantDetail;
import com.valroza.mty.model.MerchantInfo;
import com.valroza.mty.model.MerchantSummary;
import com.valroza.mty.model.OrderInfo;
import com.valroza.mty.model.RealVideo;
import com.valroza.mty.model.SimpleWeather;
import com.valroza.mty.model.WarnInfo;
import com.tools.CommonUtils;
import com.data.db.LocationStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
	/**
	 * Reads only the top-level "status" field of a response. The default of 1002 is what callers
	 * see when the string is null or is not valid JSON.
	 */
	public static int parseStatus(String jsonStr){
		int status = 1002;
		if(jsonStr != null){
			try {
				JSONObject jb = new JSONObject(jsonStr);
				// A parsable object without an integer "status" yields -1 from the helper, not
				// 1002, so callers can tell "bad JSON" apart from "no status field".
				status = getIntOrDefault(jb, "status");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	// returns -1 when the key is missing or not an int
	private static int getIntOrDefault(JSONObject json,String key){
		// The has() check lets a missing key fall through to -1 without throwing, and a present
		// but non-integer value is caught and also gives -1. A real value of -1 in the JSON cannot
		// be told apart from an absent one.
		int result = -1;
		try {
			if(json.has(key)){
				result  = json.getInt(key);
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Same pattern as the int helper, with "" as the fallback for a missing key or a failed read.
	 * Many parsers below depend on this and store "" directly into model setters.
	 */
	private static String getStringOrEmpty(JSONObject json,String key){
		String result = "";
		try {
			if(json.has(key)){
				result  = json.getString(key);
			}
		} catch (Exception e) {
		}
		return result;
	}
	/**
	 * Builds a key-to-string map for an arbitrary list of top-level keys, so callers can pull a
	 * few flat fields without a dedicated model class.
	 */
	public static HashMap parseFields(String jsonStr,String[] keys) {
		HashMap map = new HashMap();
		try {
			JSONObject object = new JSONObject(jsonStr);

			for (int i = 0; i < keys.length; i++) {
				// Every requested key gets an entry, with "" for keys absent from the JSON. The
				// map stays empty only when the string fails to parse or keys itself is unusable,
				// because the exception is swallowed.
				map.put(keys[i], getStringOrEmpty(object,keys[i]));
			}
		} catch (Exception e) {
		}
		return map;
	}
	
	// returns -100 when the key is missing or not a number
	private static double getDoubleOrDefault(JSONObject json,String key){
		double result = -100;
		try {
			// Callers must treat -100 as "absent". A stored value of exactly -100 is
			// indistinguishable from a missing coordinate or number.
			if(json.has(key)){
				result  = json.getDouble(key);
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Parses a login response and, when it is accepted, replaces the locally stored user record.
	 * It returns the 11 user fields as an array, or null when the status is not 200, "user" is
	 * absent, the phone is empty or the JSON is invalid.
	 */
	public static String[] parseUser(String loginjson){
		String[] results = null;
		if(loginjson != null){
			JSONObject jb;
			try {
				jb = new JSONObject(loginjson);
				int status = getIntOrDefault(jb, "status");
				// Any status other than 200 returns null without touching the user table, so a
				// failed login keeps whatever user was stored before.
				if(status == 200){
					if(jb.has("user")){
						JSONObject user = jb.getJSONObject("user");
						// Callers and LocationStore.insert rely on this positional order: index 1
						// is phone, 2 is name, 4 is userHead, and so on up to index 10. Reordering
						// or inserting entries shifts every index used elsewhere.
						String[] fields = new String[]{
								getStringOrEmpty(user,"userId"),
								getStringOrEmpty(user,"phone"),
								getStringOrEmpty(user,"name"),
								getStringOrEmpty(user,"nickName"),
								getStringOrEmpty(user,"userHead"),
								getStringOrEmpty(user,"sex"),
								getStringOrEmpty(user,"birthday"),
								getStringOrEmpty(user,"userType"),
								getStringOrEmpty(user,"role"),
								getStringOrEmpty(user,"signature"),
								getStringOrEmpty(user,"renzheng")
						};
						String headLog = "headurl1="+fields[4];
						Mty_Application.debugLog();
						
						// A non-empty phone is the test for a usable user record. Other fields may
						// be empty and the record is still stored.
						if(!fields[1].equals("") && fields[1] != null){
							// Clearing before inserting keeps the table to the one row just
							// received, so the query that follows returns this user and not a
							// stale one.
							LocationStore.clear(Mty_Application.databaseHelper, Mty_Application.userTable);
							LocationStore.insert(Mty_Application.databaseHelper, Mty_Application.userTable, fields);
							// The application's user info is refreshed from the table after the
							// insert, not from the array. What the app holds therefore matches
							// what was actually stored.
							Mty_Application.updateUserInfo(LocationStore.query(Mty_Application.databaseHelper, Mty_Application.userTable));
							results = fields;
						}else{
							if(fields[2] == null || fields[2].equals("")){
								Mty_Application.debugLog();
							}
							// With no phone the stored user is removed and results stays null. A
							// 200 response carrying an empty phone logs the user out locally.
							LocationStore.clear(Mty_Application.databaseHelper, Mty_Application.userTable);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return results;
	}
	
	/**
	 * Maps each entry of the top-level "element" array to a Banner, keeping every field as a
	 * string. Keys missing in an entry become "". A response without "element" gives an empty
	 * list.
	 */
	public static ArrayList parseBanners(String jsonStr){
		ArrayList banners = new ArrayList();
		try {
			JSONObject json  = new JSONObject(jsonStr);
			if(json.has("element")){
				JSONArray elementArray = json.getJSONArray("element");
				if(elementArray != null){
					int count = elementArray.length();
					for(int i = 0;i<count;i++){
						// If an entry is not a JSON object, getJSONObject throws. The catch below
						// then returns only the banners added before that entry.
						JSONObject item = elementArray.getJSONObject(i);
						Banner banner = new Banner();
						banner.setCityId(getStringOrEmpty(item,"cityId"));
						banner.setHigh(getStringOrEmpty(item,"high"));
						banner.setId(getStringOrEmpty(item,"id"));
						banner.setImgUrl(getStringOrEmpty(item,"imgUrl"));
						banner.setImgText(getStringOrEmpty(item,"imgText"));
						banner.setIsClick(getStringOrEmpty(item,"isclick"));
						banner.setIsTuiguang(getStringOrEmpty(item,"istuiguang"));
						banner.setLow(getStringOrEmpty(item,"low"));
						banner.setName(getStringOrEmpty(item,"name"));
						banner.setOpenWay(getStringOrEmpty(item,"openWay"));
						banner.setShowLevel(getStringOrEmpty(item,"showLevel"));
						banner.setSkTime(getStringOrEmpty(item,"sktime"));
						banner.setSky(getStringOrEmpty(item,"sky"));
						banner.setUrl(getStringOrEmpty(item,"url"));
						banner.setVideo(getStringOrEmpty(item,"video"));
						banner.setWeather(getStringOrEmpty(item,"weather"));
						banner.setWeatherCn(getStringOrEmpty(item,"weather_cn"));
						banners.add(banner);
					}
				}
			}
		} catch (Exception e) {
		}
		return banners;
	}
	
	/**
	 * Fills a DiscoveryData from two independent arrays, "element" for discovery items and "theme"
	 * for categories. Each list is only set when its key is present and its loop finishes.
	 */
	public static DiscoveryData parseHomeData(String jsonStr){
		DiscoveryData discoveryData = new DiscoveryData();
		try {
			JSONObject json  = new JSONObject(jsonStr);
			if(json.has("element")){
				JSONArray elementArray = json.getJSONArray("element");
				if(elementArray != null){
					ArrayList elements = new ArrayList();
					int count = elementArray.length();
					for(int i = 0;i<count;i++){
						JSONObject item = elementArray.getJSONObject(i);
						DiscoveryItem discoveryItem = new DiscoveryItem();
						discoveryItem.setAddress(getStringOrEmpty(item,"address"));
						discoveryItem.setDistance(getStringOrEmpty(item,"distance"));
						discoveryItem.setHigh(getStringOrEmpty(item,"high"));
						discoveryItem.setId(getStringOrEmpty(item,"id"));
						discoveryItem.setImgTitle(getStringOrEmpty(item,"imgTitle"));
						discoveryItem.setImgUrl(getStringOrEmpty(item,"imgUrl"));
						discoveryItem.setLabel(getStringOrEmpty(item,"label"));
						discoveryItem.setLow(getStringOrEmpty(item,"low"));
						discoveryItem.setName(getStringOrEmpty(item,"name"));
						discoveryItem.setSkTime(getStringOrEmpty(item,"sktime"));
						discoveryItem.setSky(getStringOrEmpty(item,"sky"));
						discoveryItem.setVideo(getStringOrEmpty(item,"video"));
						discoveryItem.setWeather(getStringOrEmpty(item,"weather"));
						discoveryItem.setWeatherCn(getStringOrEmpty(item,"weather_cn"));
						discoveryItem.setZhongdian(getStringOrEmpty(item,"zhongdian"));
						discoveryItem.setDollar(getStringOrEmpty(item,"dollar"));
						elements.add(discoveryItem);
					}
					// The items list is handed over only after the whole loop succeeds. A bad
					// entry therefore leaves the elements unset instead of partly filled.
					discoveryData.setElements(elements);
				}
			}
			
			// This block runs only if the element section did not throw. A failure there skips the
			// themes too, because both share one try block.
			if(json.has("theme")){
				JSONArray themeArray = json.getJSONArray("theme");
				if(themeArray != null){
					int themeCount = themeArray.length();
					ArrayList<CategoryInfo> categories = new ArrayList<CategoryInfo>();
					for(int i = 0;i<themeCount;i++){
						JSONObject theme = themeArray.getJSONObject(i);
						CategoryInfo category = new CategoryInfo();
						category.setUrl(getStringOrEmpty(theme,"url"));
						category.setId(getStringOrEmpty(theme,"id"));
						category.setLabel(getStringOrEmpty(theme,"label"));
						category.setName(getStringOrEmpty(theme,"name"));
						categories.add(category);
					}
					discoveryData.setThemes(categories);
				}
			}
		} catch (Exception e) {
		}
		return discoveryData;
	}
	
	
	
	
	/**
	 * Reads the two flat fields encryptCode and requestTime. On invalid JSON the returned helper
	 * is left as its constructor made it, and the failure is only logged.
	 */
	public static EncryptHelper parseEncryptInfo(String jsonStr) {
		EncryptHelper eh = new EncryptHelper();
		try {
			JSONObject jo = new JSONObject(jsonStr);
			eh.setEncryptCode(getStringOrEmpty(jo,"encryptCode"));
			eh.setRequestTime(getStringOrEmpty(jo,"requestTime"));
		} catch (Exception e) {
			String errorLog = "@@验证码"+e.toString();
			Mty_Application.debugLog();
		}
		return eh;
	}
	
	/**
	 * Maps each entry of the "orders" array to an OrderInfo with all values kept as strings,
	 * including prices and times. Partial lists are returned if a later entry fails to parse.
	 */
	public static ArrayList parseOrders(String jsonStr){
		ArrayList orders = new ArrayList();
		try {
			JSONObject json  = new JSONObject(jsonStr);
			if(json.has("orders")){
				JSONArray orderArray = json.getJSONArray("orders");
				if(orderArray != null){
					int count = orderArray.length();
					for(int i = 0;i<count;i++){
						JSONObject item = orderArray.getJSONObject(i);
						OrderInfo order = new OrderInfo();
						order.setAddress(getStringOrEmpty(item,"address"));
						order.setBusiName(getStringOrEmpty(item,"businame"));
						order.setContacts(getStringOrEmpty(item,"contacts"));
						order.setContactsPhone(getStringOrEmpty(item,"contactsPhone"));
						order.setInTime(getStringOrEmpty(item,"inTime"));
						order.setPriceNew(getStringOrEmpty(item,"priceNew"));
						order.setOrderNum(getStringOrEmpty(item,"orderNum"));
						order.setOrderTime(getStringOrEmpty(item,"orderTime"));
						order.setOutTime(getStringOrEmpty(item,"outTime"));
						order.setPayType(getStringOrEmpty(item,"payType"));
						order.setPreferenPrice(getStringOrEmpty(item,"preferenPrice"));
						order.setPriceTotal(getStringOrEmpty(item,"priceTotal"));
						order.setRemark(getStringOrEmpty(item,"remark"));
						order.setRollbackRule(getStringOrEmpty(item,"rollbackRule"));
						order.setRoomName(getStringOrEmpty(item,"roomName"));
						order.setRoomImageUrl(getStringOrEmpty(item,"roomImageUrl"));
						order.setRoomTotal(getStringOrEmpty(item,"roomTotal"));
						order.setRoomUnitPrice(getStringOrEmpty(item,"roomUnitPrice"));
						order.setSleepTotal(getStringOrEmpty(item,"sleepTotal"));
						order.setTime(getStringOrEmpty(item,"time"));
						
						order.setBusiLat(getStringOrEmpty(item,"busilat"));
						order.setBusiLon(getStringOrEmpty(item,"busilon"));
						order.setProduct(getStringOrEmpty(item,"product"));
						order.setState(getStringOrEmpty(item,"state"));
						
						orders.add(order);
					}
				}
			}
		} catch (Exception e) {
		}
		return orders;
	}
	
	/**
	 * Builds Coupon objects from the "element" array of an activity response. The result is empty
	 * when the key is missing, and partial when an entry is not an object.
	 */
	public static ArrayList parseActivities(String jsonStr){
		ArrayList activities = new ArrayList();
		try {
			JSONObject json  = new JSONObject(jsonStr);
			if(json.has("element")){
				JSONArray elementArray = json.getJSONArray("element");
				if(elementArray != null){
					int count = elementArray.length();
					for(int i = 0;i<count;i++){
						JSONObject item = elementArray.getJSONObject(i);
						Coupon coupon = new Coupon();
						coupon.setId(getStringOrEmpty(item,"id"));
						coupon.setContent(getStringOrEmpty(item,"content"));
						coupon.setDollar(getStringOrEmpty(item,"dollar"));
						coupon.setEndTime(getStringOrEmpty(item,"endTime"));
						coupon.setStartTime(getStringOrEmpty(item,"startTime"));
						coupon.setState(getStringOrEmpty(item,"state"));
						coupon.setTitle(getStringOrEmpty(item,"title"));
						coupon.setType(getStringOrEmpty(item,"type"));
						activities.add(coupon);
					}
				}
			}
		} catch (Exception e) {
			
		}
		return activities;
	}
	
	/**
	 * Parses a merchant page in a fixed order of sections: busi, pubs, simple, tese, video and
	 * jingcais. Each section is stored on the summary as soon as it completes. An exception ends
	 * the parse, so sections already stored stay and the later ones stay unset.
	 */
	public static MerchantSummary parseShopDetail(String jsonStr){
		MerchantSummary merchantSummary = new MerchantSummary();
		try {
			JSONObject json  = new JSONObject(jsonStr);
			if(json.has("busi")){
				JSONObject busi = json.getJSONObject("busi");
				if(busi != null){
					MerchantDetail detail = new MerchantDetail();
					detail.setName(getStringOrEmpty(busi, "name"));
					detail.setAddress(getStringOrEmpty(busi, "address"));
					detail.setContent(getStringOrEmpty(busi, "content"));
					detail.setId(getStringOrEmpty(busi, "id"));
					detail.setLat(getStringOrEmpty(busi, "lat"));
					detail.setLng(getStringOrEmpty(busi, "lng"));
					detail.setTraffic(getStringOrEmpty(busi, "traffic"));
					detail.setXuzhi(getStringOrEmpty(busi, "xuzhi"));
					detail.setRollbackRule(getStringOrEmpty(busi, "rollbackRule"));
					
					// Unlike "sheshi", the "img" array is read without a has() check. A busi
					// object without "img" throws here, the detail is never stored, and every
					// later section is skipped.
					JSONArray imgSrcs = busi.getJSONArray("img");
					ArrayList imgs = new ArrayList();
					if(imgSrcs != null){
						for(int i = 0; i < imgSrcs.length();i++){
							JSONObject img = imgSrcs.getJSONObject(i);
							imgs.add(getStringOrEmpty(img, "imgUrl"));
						}
					}
					if(busi.has("sheshi")){
						JSONArray sheshis = busi.getJSONArray("sheshi");
						if(sheshis != null){
							int size = sheshis.length();
							ArrayList facilities = new ArrayList();
							for(int i = 0;i<size;i++){
								JSONObject facilityJson = sheshis.getJSONObject(i);
								Facility facility = new Facility();
								facility.setId(getStringOrEmpty(facilityJson, "id"));
								facility.setName(getStringOrEmpty(facilityJson, "name"));
								facility.setUrl(getStringOrEmpty(facilityJson, "url"));
								facilities.add(facility);
							}
							detail.setFacilities(facilities);
						}
					}
					
					
					// Images are attached only after the facilities loop. When "sheshi" is absent
					// the facilities are simply never set on the detail.
					detail.setImages(imgs);
					merchantSummary.setDetail(detail);
				}
			}
			if(json.has("pubs")){
				JSONArray pubArray = json.getJSONArray("pubs");
				if(pubArray != null){
					int eleSize = pubArray.length();
					ArrayList houses = new ArrayList();
					for(int i = 0;i<eleSize;i++){
						JSONObject pub = pubArray.getJSONObject(i);
						HouseInfo house = new HouseInfo();
						house.setContent(getStringOrEmpty(pub,"content"));
						house.setRoomId(getStringOrEmpty(pub,"roomId"));
						house.setPaixu(getStringOrEmpty(pub,"paixu"));
						house.setTitle(getStringOrEmpty(pub,"title"));
						house.setTotal(getStringOrEmpty(pub,"total"));
						house.setUrl(getStringOrEmpty(pub,"url"));
						house.setType(getStringOrEmpty(pub,"type"));
						house.setLowCount(getStringOrEmpty(pub,"lowCount"));
						house.setDollar(getStringOrEmpty(pub,"dollar"));
						
						// Per-day availability is optional. A room without "rday" is still added,
						// but without days.
						if(pub.has("rday")){
							JSONArray dayArray = pub.getJSONArray("rday");
							String daysLog = "日历信息："+dayArray;
							Mty_Application.debugLog();
							if(dayArray != null){
								ArrayList days = new ArrayList();
								for(int j = 0;j<dayArray.length();j++){
									JSONObject dayJson = dayArray.getJSONObject(j);
									CalendarDay day = new CalendarDay();
									// The numeric day fields use the int helper, so dollar,
									// remaining ("shengyu") and total read as -1 when absent or
									// not integers.
									day.setDollar(getIntOrDefault(dayJson, "dollar"));
									// The month label comes from the same "rday" value as the day.
									// It is reformatted from the yyyyMMdd pattern to a
									// year-and-month pattern so days can be grouped by month.
									day.setMonth(CommonUtils.convertDateFormatWith(getStringOrEmpty(dayJson, "rday"),"yyyyMMdd","yyyy年MM月"));
									day.setDay(getStringOrEmpty(dayJson, "rday"));
									day.setSelected(false);
									day.setRemaining(getIntOrDefault(dayJson, "shengyu"));
									day.setTotal(getIntOrDefault(dayJson, "total"));
									
									day.setBookedRoom(getStringOrEmpty(dayJson,"bookedRoom"));
									days.add(day);
								}
								house.setDays(days);
							}
						}
						houses.add(house);
					}
					merchantSummary.setHouses(houses);
				}
			}
			if(json.has("simple")){
				JSONObject simpleJson = json.getJSONObject("simple");
				if(simpleJson != null){
					SimpleWeather simpleWeather = new SimpleWeather();
					simpleWeather.setFuyang(getStringOrEmpty(simpleJson, "fuyang"));
					simpleWeather.setHigh(getStringOrEmpty(simpleJson, "high"));
					simpleWeather.setLow(getStringOrEmpty(simpleJson, "low"));
					simpleWeather.setPm25(getStringOrEmpty(simpleJson, "pm25"));
					simpleWeather.setSky(getStringOrEmpty(simpleJson, "sky"));
					simpleWeather.setWarnTotal(getStringOrEmpty(simpleJson, "warn_total"));
					simpleWeather.setWeather(getStringOrEmpty(simpleJson, "weather"));
					simpleWeather.setWeatherCn(getStringOrEmpty(simpleJson, "weather_cn"));
					merchantSummary.setSimpleWeather(simpleWeather);
				}
			}
			// Each "tese" entry becomes a Feature holding its sort order ("paixu"), title and
			// image url as strings.
			if(json.has("tese")){
				JSONArray teseArray = json.getJSONArray("tese");
				if(teseArray != null){
					int size = teseArray.length();
					ArrayList features = new ArrayList();
					for(int i = 0; i< size;i++){
						JSONObject tese = teseArray.getJSONObject(i);
						Feature feature = new Feature();
						feature.setPaixu(getStringOrEmpty(tese, "paixu"));
						feature.setTitle(getStringOrEmpty(tese, "title"));
						feature.setUrl(getStringOrEmpty(tese, "url"));
						features.add(feature);
					}
					merchantSummary.setFeatures(features);
				}
			}
			
			// Entries of "video" become RealVideo objects. The end time is read from the lowercase
			// key "endtime".
			if(json.has("video")){
				JSONArray videoArray = json.getJSONArray("video");
				if(videoArray != null){
					int videoCount = videoArray.length();
					ArrayList<RealVideo> videos = new ArrayList<RealVideo>();
					for(int i = 0;i<videoCount;i++){
						JSONObject item = videoArray.getJSONObject(i);
						RealVideo video = new RealVideo();
						video.setEndTime(getStringOrEmpty(item,"endtime"));
						video.setTitle(getStringOrEmpty(item,"title"));
						video.setUrl(getStringOrEmpty(item,"url"));
						video.setHlsLiveUrls(getStringOrEmpty(item,"hlsLiveUrls"));
						video.setHttpFlvLiveUrls(getStringOrEmpty(item,"httpFlvLiveUrls"));
						video.setImageUrl(getStringOrEmpty(item,"imageUrl"));
						video.setState(getStringOrEmpty(item,"state"));
						video.setTime(getStringOrEmpty(item,"time"));
						videos.add(video);
					}
					merchantSummary.setRealVideos(videos);
				}
			}
			
			// "jingcais" entries have the same fields as "video" plus playTimes, and are stored as
			// GreatVideo. They reuse the local names of the video block but fill a separate list.
			if(json.has("jingcais")){
				JSONArray videoArray = json.getJSONArray("jingcais");
				if(videoArray != null){
					int videoCount = videoArray.length();
					ArrayList<GreatVideo> videos = new ArrayList<GreatVideo>();
					for(int i = 0;i<videoCount;i++){
						JSONObject item = videoArray.getJSONObject(i);
						GreatVideo video = new GreatVideo();
						video.setEndTime(getStringOrEmpty(item,"endtime"));
						video.setTitle(getStringOrEmpty(item,"title"));
						video.setUrl(getStringOrEmpty(item,"url"));
						video.setHlsLiveUrls(getStringOrEmpty(item,"hlsLiveUrls"));
						video.setHttpFlvLiveUrls(getStringOrEmpty(item,"httpFlvLiveUrls"));
						video.setImageUrl(getStringOrEmpty(item,"imageUrl"));
						video.setState(getStringOrEmpty(item,"state"));
						video.setTime(getStringOrEmpty(item,"time"));
						video.setPlayTimes(getStringOrEmpty(item,"playTimes"));
						videos.add(video);
					}
					merchantSummary.setGreatVideos(videos);
				}
			}
		} catch (Exception e) {
			// Reaching here means some section threw. The summary is still returned with whatever
			// sections were completed before the failure.
			String errorLog = "解析商户详情异常e="+e.toString();
			Mty_Application.debugLog();
		}
		return merchantSummary;
	}
	
	/**
	 * Reads a flat order-confirmation object into ConfirmedPayInfo, keeping prices, times and the
	 * status as strings. Invalid JSON yields an unfilled object.
	 */
	public static ConfirmedPayInfo parseOrderDetail(String jsonStr){
		ConfirmedPayInfo payInfo = new ConfirmedPayInfo();
		
		try {
			JSONObject jb = new JSONObject(jsonStr);
			
			payInfo.setInTime(getStringOrEmpty(jb, "inTime"));
			payInfo.setNowPrice(getStringOrEmpty(jb, "nowPrice"));
			payInfo.setOrderId(getStringOrEmpty(jb, "orderId"));
			payInfo.setOriginalPrice(getStringOrEmpty(jb, "originalPrice"));
			payInfo.setOutTime(getStringOrEmpty(jb, "outTime"));
			payInfo.setPreferentialPrice(getStringOrEmpty(jb, "preferentialPrice"));
			payInfo.setProduct(getStringOrEmpty(jb, "product"));
			payInfo.setStatus(getStringOrEmpty(jb, "status"));
			payInfo.setTitle(getStringOrEmpty(jb, "title"));
			payInfo.setTotal(getStringOrEmpty(jb, "total"));
			payInfo.setUpdate(getStringOrEmpty(jb, "update"));
			payInfo.setOrderTime(getStringOrEmpty(jb, "orderTime"));
			payInfo.setMaxWaittingPay(getStringOrEmpty(jb, "maxWaittingPay"));
		} catch (Exception e) {
		}
		return payInfo;
	}
	
	/**
	 * Returns a WarnInfo used as a container. Its forecasts and warns lists are themselves
	 * WarnInfo objects, each with only the fields of its own kind set.
	 */
	public static WarnInfo parseWeather(String jsonStr){
		WarnInfo weather = new WarnInfo();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("weather")){
				JSONObject jsWeather = jsonObject.getJSONObject("weather");
				if(jsWeather.has("forecast")){
					JSONArray forecastArray = jsWeather.getJSONArray("forecast");
					List forecasts = new ArrayList();
					for(int i = 0;i<forecastArray.length();i++){
						JSONObject forecastJson = forecastArray.getJSONObject(i);
						// A forecast entry fills only the temperature, date and weather-code
						// fields. The warning entries below fill the title, level and code fields
						// instead.
						WarnInfo forecast = new WarnInfo();
						forecast.setHigh(getStringOrEmpty(forecastJson, "high"));
						forecast.setLow(getStringOrEmpty(forecastJson, "low"));
						forecast.setDate(getStringOrEmpty(forecastJson, "date"));
						forecast.setOneCode(getStringOrEmpty(forecastJson, "oneCode"));
						forecast.setOneCodeCn(getStringOrEmpty(forecastJson, "oneCodeCn"));
						forecast.setTwoCode(getStringOrEmpty(forecastJson, "twoCode"));
						forecast.setTwoCodeCn(getStringOrEmpty(forecastJson, "twoCodeCn"));
						forecasts.add(forecast);
					}
					// The forecast list is set only when the loop completes. When "forecast" is
					// absent the container keeps no forecasts, while warnings can still be read.
					weather.setForecasts(forecasts);
				}
				if(jsWeather.has("warn")){
					JSONArray warnArray = jsWeather.getJSONArray("warn");
					List warns = new ArrayList();
					for(int i = 0; i < warnArray.length();i++){
						JSONObject warnJson = warnArray.getJSONObject(i);
						WarnInfo warning= new WarnInfo();
						warning.setTitle(getStringOrEmpty(warnJson, "title"));
						warning.setContent(getStringOrEmpty(warnJson, "content"));
						warning.setAlert(getStringOrEmpty(warnJson, "alert"));
						warning.setWarnType(getStringOrEmpty(warnJson, "warnType"));
						warning.setWarnLevel(getStringOrEmpty(warnJson, "warnLevel"));
						warning.setWarnCode(getStringOrEmpty(warnJson, "warnCode"));
						warning.setPublishTime(getStringOrEmpty(warnJson, "publishTime"));
						warns.add(warning);
					}
					weather.setWarns(warns);
				}
			}
		} catch (Exception e) {
		}
		return weather;
	}
	
	/**
	 * Maps each entry of the "article" array to an Article, including a nested list of images.
	 */
	public static List parseArticles(String jsonStr){
		List articles = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("article")){
				JSONArray articleArray = jsonObject.getJSONArray("article");
				for(int i = 0; i<articleArray.length();i++){
					JSONObject articleJson = articleArray.getJSONObject(i);
					
					Article article = new Article();
					article.setUserNickName(getStringOrEmpty(articleJson, "userNickName"));
					article.setBusiId(getStringOrEmpty(articleJson, "busiId"));
					article.setBusiName(getStringOrEmpty(articleJson, "busiName"));
					// Liked is true only when "zans" is exactly the string "1"; an absent key
					// gives "" and so false.
					article.setLiked(getStringOrEmpty(articleJson, "zans").equals("1"));
					article.setContent(getStringOrEmpty(articleJson, "content"));
					article.setZanCount(getIntOrDefault(articleJson, "zansnum"));
					// Coordinates read as -100 when missing, and the counters on the lines around
					// it read as -1. A display of such values needs to check for these sentinels.
					article.setLat(getDoubleOrDefault(articleJson, "lat"));
					article.setLon(getDoubleOrDefault(articleJson, "lon"));
					article.setPosition(getStringOrEmpty(articleJson, "position"));
					article.setUserRole(getStringOrEmpty(articleJson, "userRole"));
					article.setUserHead(getStringOrEmpty(articleJson, "userHead"));
					article.setLooks(getIntOrDefault(articleJson, "looks"));
					article.setShare(getIntOrDefault(articleJson, "share"));
					article.setMin(getIntOrDefault(articleJson, "min"));
					article.setArticle(getStringOrEmpty(articleJson, "article"));
					article.setSignature(getStringOrEmpty(articleJson, "signature"));
					// The publish time is read from the key "pusbTime", so a response using any
					// other spelling leaves it as "".
					article.setPublishTime(getStringOrEmpty(articleJson, "pusbTime"));
					article.setUserId(getStringOrEmpty(articleJson, "userId"));
					article.setAddress(getStringOrEmpty(articleJson, "address"));
					
					// Each image is held in a separate Article carrying only the url, caption,
					// width and height, with -1 for missing dimensions. The list is always set,
					// and is empty when "imagedata" is absent.
					List imageList = new ArrayList();
					if(articleJson.has("imagedata")){
						JSONArray imageArray = articleJson.getJSONArray("imagedata");
						for(int j = 0;j<imageArray.length();j++){
							JSONObject imageJson = imageArray.getJSONObject(j);
							Article imageArticle = new Article();
							imageArticle.setImageUrl(getStringOrEmpty(imageJson, "imageUrl"));
							imageArticle.setContent(getStringOrEmpty(imageJson, "content"));
							imageArticle.setWidth(getIntOrDefault(imageJson, "width"));
							imageArticle.setHeight(getIntOrDefault(imageJson, "height"));
							imageList.add(imageArticle);
						}
					}
					
					article.setImages(imageList);
					articles.add(article);
				}
			}
		} catch (Exception e) {
		}
		return articles;
	}
	
	/**
	 * Takes only the first entry of the "city" array as the located city. An empty array, a
	 * missing key or invalid JSON returns a City with nothing set.
	 */
	public static City parseCityLocation(String jsonStr) {
		String inputLog = "@@@@@ddddddd===="+jsonStr;
		Mty_Application.debugLog();
		City city = new City();
		try {
			JSONObject jb = new JSONObject(jsonStr);
			if(jb.has("city")){
				JSONArray jsonArray = jb.getJSONArray("city");
				// Any entries after the first are ignored even when several cities are returned.
				if(jsonArray.length() > 0){
					JSONObject cityJson = jsonArray.getJSONObject(0);
					city.setCityId(getStringOrEmpty(cityJson, "cityId"));
					city.setCityName(getStringOrEmpty(cityJson, "cityName"));
				}
			}
		} catch (Exception e) {
			String errorLog = "错误 ：定位城市信息 --"+e.toString();
			Mty_Application.debugLog();
		}
		return city;
	}

	/**
	 * Unlike parseCityLocation, every entry of the "city" array becomes a City, keeping only its
	 * id and name.
	 */
	public static List parseCityList(String json) {
		List cities = new ArrayList();
		try {
			JSONObject jb = new JSONObject(json);
			if(jb.has("city")){
				JSONArray jsonArray = jb.getJSONArray("city");
				for(int i = 0; i< jsonArray.length();i++){
					City city = new City();
					JSONObject cityJson = jsonArray.getJSONObject(i);
					city.setCityId(getStringOrEmpty(cityJson, "cityId"));
					city.setCityName(getStringOrEmpty(cityJson, "cityName"));
					cities.add(city);
				}
			}
		} catch (Exception e) {
			String errorLog = "搜索城市错误："+e.toString();
			Mty_Application.debugLog();
		}
			return cities;
	}
	
	
	/**
	 * Reads the order id and the payment URL for the non-WeChat payment path. On failure the error
	 * is logged and an unfilled MerchantInfo is returned.
	 */
	public static MerchantInfo parsePayInfo(String jsonStr) {
		MerchantInfo merchantInfo = new MerchantInfo();
		try {
			JSONObject jobj = new JSONObject(jsonStr);
			merchantInfo.setOrderId(getStringOrEmpty(jobj, "orderId"));
			merchantInfo.setPayWayUrl(getStringOrEmpty(jobj, "payWayUrl"));
		} catch (Exception e) {
			String errorLog = "支付宝支付链接出现异常："+e.toString();
			Mty_Application.debugLog();
		}
		
		return merchantInfo;
	}
	
	
	/**
	 * Same two top-level fields as parsePayInfo, after which the payWayUrl string is parsed a
	 * second time to fill the app-payment parameters.
	 */
	public static MerchantInfo parseWxPayInfo(String strResult) {
		MerchantInfo merchantInfo = new MerchantInfo();
		try {
			JSONObject jobj = new JSONObject(strResult);
			merchantInfo.setOrderId(getStringOrEmpty(jobj, "orderId"));
			merchantInfo.setPayWayUrl(getStringOrEmpty(jobj, "payWayUrl"));
			
			// for WeChat Pay the payWayUrl field holds a JSON object with the payment parameters
			JSONObject payParams = new JSONObject(merchantInfo.getPayWayUrl());
			String parseLog = "微信支付链接解析："+payParams;
			Mty_Application.debugLog();
			
			// If payWayUrl is missing, it is "" and the nested JSONObject constructor throws. The
			// result then keeps orderId and payWayUrl, but none of these seven parameters are set.
			merchantInfo.setAppId(getStringOrEmpty(payParams, "appid"));
			merchantInfo.setPartnerId(getStringOrEmpty(payParams, "partnerid"));
			merchantInfo.setPrepayId(getStringOrEmpty(payParams, "prepayid"));
			merchantInfo.setPackageValue(getStringOrEmpty(payParams, "package"));
			merchantInfo.setNonceStr(getStringOrEmpty(payParams, "noncestr"));
			merchantInfo.setTimestamp(getStringOrEmpty(payParams, "timestamp"));
			merchantInfo.setSign(getStringOrEmpty(payParams, "sign"));
		} catch (Exception e) {
			String errorLog = "微信支付链接出现异常："+e.toString();
			Mty_Application.debugLog();
		}
		
		return merchantInfo;
	}

	/**
	 * Returns a one-element list whose only City is a group with a fixed label. Its sub-list holds
	 * every city from the "city" array, each marked hot.
	 */
	public static List parseHotCities(String strResult) {
		List cities = new ArrayList();
		try {
			City hot = new City();
			hot.setCityName("热门");
			List datas = new ArrayList();
			JSONObject jb = new JSONObject(strResult);
			if(jb.has("city")){
				JSONArray jsonArray = jb.getJSONArray("city");
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject json = jsonArray.getJSONObject(i);
					City city = new City();
					city.setCityName(getStringOrEmpty(json, "cityName"));
					city.setCityId(getStringOrEmpty(json, "cityId"));
					city.setHot(true);
					datas.add(city);
				}
			}
			hot.setCities(datas);
			// The group is added only after the whole parse succeeds. Invalid JSON or a bad entry
			// gives an empty list instead of a group with partial cities.
			cities.add(hot);
		} catch (Exception e) {
		}
		return cities;
	}

	/**
	 * Treats every top-level key as a group heading, for example an index letter, and its array as
	 * the cities under that heading, with hot set to false. Groups follow the order jb.keys()
	 * yields.
	 */
	public static List parseCityGroups(String strResult) {
		List cityGroups = new ArrayList();
		try {
			JSONObject jb = new JSONObject(strResult);
			Iterator iterator = jb.keys();
			while(iterator.hasNext()){
				String eachKey = iterator.next().toString();
				City cityGroup = new City();
				cityGroup.setCityName(eachKey);
				List cities = new ArrayList();
				// Every top-level value must be an array of objects. The first one that is not
				// ends the loop, and the groups built before it are returned.
				JSONArray jsonArray = jb.getJSONArray(eachKey);
				
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject json = jsonArray.getJSONObject(i);
					City city = new City();
					city.setCityName(getStringOrEmpty(json, "cityName"));
					city.setCityId(getStringOrEmpty(json, "cityId"));
					city.setHot(false);
					cities.add(city);
				}
				cityGroup.setCities(cities);
				cityGroups.add(cityGroup);
			}
		} catch (Exception e) {
		}
		
		return cityGroups;
	}

	/**
	 * Fills one AddressGroup from either the "quguo" list of recently visited shops or the
	 * "element" list of nearby shops. The entries are themselves AddressGroup objects carrying one
	 * shop each.
	 */
	public static AddressGroup parseNearbyShops(String strResult) {
		AddressGroup addressGroup = new AddressGroup();
		try {
			JSONObject jb = new JSONObject(strResult);
			//最近去过的店
			if(jb.has("quguo")){
				JSONArray jsonArray = jb.getJSONArray("quguo");
				List shopNames = new ArrayList();
				addressGroup.setTitle("最近去过");
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject obj = jsonArray.getJSONObject(i);
					AddressGroup ag = new AddressGroup();
					ag.setName(getStringOrEmpty(obj, "busiName"));
					ag.setBusiId(getStringOrEmpty(obj, "busiId"));
					ag.setAddress(getStringOrEmpty(obj, "address"));
					shopNames.add(ag);
				}
				addressGroup.setAddresses(shopNames);
			}
			//附近的店
			if(jb.has("element")){
				// Both sections write the same title and addresses. When a response has both keys,
				// the "element" section runs second and replaces the "quguo" result.
				JSONArray jsonArray = jb.getJSONArray("element");
				List shopNames = new ArrayList();
				addressGroup.setTitle("附近");
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject obj = jsonArray.getJSONObject(i);
					AddressGroup ag = new AddressGroup();
					ag.setName(getStringOrEmpty(obj, "name"));
					ag.setBusiId(getStringOrEmpty(obj, "busiId"));
					ag.setAddress(getStringOrEmpty(obj, "address"));
					// Nearby shops also carry coordinates, read as -100 when missing, and an
					// integer distance, read as -1 when missing or non-integer.
					ag.setLat(getDoubleOrDefault(obj, "lat"));
					ag.setLng(getDoubleOrDefault(obj, "lng"));
					ag.setDistance(getIntOrDefault(obj, "distance"));
					shopNames.add(ag);
				}
				addressGroup.setAddresses(shopNames);
			}
		} catch (Exception e) {
		}
		return addressGroup;
	}

	/**
	 * Only the first entry of "element" is used as the ad to show. An empty array or missing key
	 * leaves the returned AdInfo unfilled.
	 */
	public static AdInfo parseAdInfo(String strResult) {
		AdInfo adInfo = new AdInfo();
		try {
			JSONObject jb = new JSONObject(strResult);
			
			if(jb.has("element")){
				JSONArray elementArray = jb.getJSONArray("element");
				if(elementArray.length() > 0){
					JSONObject item = elementArray.getJSONObject(0);
					adInfo.setId(getStringOrEmpty(item, "id"));
					adInfo.setImgUrl(getStringOrEmpty(item, "imgUrl"));
					adInfo.setUrl(getStringOrEmpty(item, "url"));
					adInfo.setOpenWay(getStringOrEmpty(item, "openWay"));
					adInfo.setStartTime(getStringOrEmpty(item, "startTime"));
					adInfo.setEndTime(getStringOrEmpty(item, "endTime"));
					adInfo.setBusiId(getStringOrEmpty(item, "busiId"));
					adInfo.setName(getStringOrEmpty(item, "name"));
					adInfo.setColor(getStringOrEmpty(item, "color"));
				}
			}
		} catch (Exception e) {
		}
		return adInfo;
	}
}
