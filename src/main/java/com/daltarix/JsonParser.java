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

/**
 * Static parsers that turn server JSON into model objects. Apart from parseUser, which can return
 * null, they return an empty or partly filled object on bad input, null input included, and never
 * throw a JSONException.
 */
public final class JsonParser {
	/**
	 * Returns 1002 when the input is null or not a JSON object, and -1 when it parses but "status"
	 * is missing or not an int. Callers can tell those two cases apart.
	 */
	public static int parseStatus(String jsonStr){
		int status = 1002;
		if(jsonStr != null){
			try {
				JSONObject jb = new JSONObject(jsonStr);
				status = getIntOrDefault(jb, "status");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	// returns -1 when the key is missing or not an int
	private static int getIntOrDefault(JSONObject json,String key){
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
	 * Missing keys and read failures both give "", so callers only ever see a non-null string.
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
	 * Every requested key ends up in the map, with "" for absent ones. If the JSON does not parse,
	 * the map comes back empty. Duplicate keys collapse into one entry.
	 */
	public static HashMap parseFields(String jsonStr,String[] keys) {
		HashMap map = new HashMap();
		try {
			JSONObject object = new JSONObject(jsonStr);

			for (int i = 0; i < keys.length; i++) {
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
			if(json.has(key)){
				result  = json.getDouble(key);
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 * Returns null unless the response has status 200, a "user" object and a non-empty phone. Only
	 * JSONException is caught here, so exceptions from the LocationStore calls reach the caller.
	 */
	public static String[] parseUser(String loginjson){
		String[] results = null;
		if(loginjson != null){
			JSONObject jb;
			try {
				jb = new JSONObject(loginjson);
				int status = getIntOrDefault(jb, "status");
				if(status == 200){
					if(jb.has("user")){
						JSONObject usr = jb.getJSONObject("user");
						// The array is positional: index 1 is phone, 2 is name and 4 is userHead.
						// The same array is handed to LocationStore.insert and returned to the
						// caller, so reordering these entries shifts every index-based use.
						String[] rsts = new String[]{
								getStringOrEmpty(usr,"userId"),
								getStringOrEmpty(usr,"phone"),
								getStringOrEmpty(usr,"name"),
								getStringOrEmpty(usr,"nickName"),
								getStringOrEmpty(usr,"userHead"),
								getStringOrEmpty(usr,"sex"),
								getStringOrEmpty(usr,"birthday"),
								getStringOrEmpty(usr,"userType"),
								getStringOrEmpty(usr,"role"),
								getStringOrEmpty(usr,"signature"),
								getStringOrEmpty(usr,"renzheng")
						};
						String headLog = "headurl1="+rsts[4];
						Mty_Application.debugLog();
						
						// The phone (index 1) decides whether a user is stored. Without one the
						// user table is still cleared and null is returned, so the stored state
						// matches the last login response either way.
						if(!rsts[1].equals("") && rsts[1] != null){
							LocationStore.clear(Mty_Application.databaseHelper, Mty_Application.userTable);
							LocationStore.insert(Mty_Application.databaseHelper, Mty_Application.userTable, rsts);
							Mty_Application.updateUserInfo(LocationStore.query(Mty_Application.databaseHelper, Mty_Application.userTable));
							results = rsts;
						}else{
							if(rsts[2] == null || rsts[2].equals("")){
								Mty_Application.debugLog();
							}
							// clear runs on this branch too, so a phone-less response removes any
							// previously stored user.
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
	
	public static ArrayList parseBanners(String jsonStr){
		ArrayList banners = new ArrayList();
		try {
			JSONObject jbjson  = new JSONObject(jsonStr);
			if(jbjson.has("element")){
				JSONArray bba = jbjson.getJSONArray("element");
				if(bba != null){
					int bbaLength = bba.length();
					// An exception on any item ends the loop early, and the banners added before
					// it are still returned. A bad third item of five gives a list of two.
					for(int i = 0;i<bbaLength;i++){
						JSONObject bbadata = bba.getJSONObject(i);
						Banner bbabean = new Banner();
						bbabean.setCityId(getStringOrEmpty(bbadata,"cityId"));
						bbabean.setHigh(getStringOrEmpty(bbadata,"high"));
						bbabean.setId(getStringOrEmpty(bbadata,"id"));
						bbabean.setImgUrl(getStringOrEmpty(bbadata,"imgUrl"));
						bbabean.setImgText(getStringOrEmpty(bbadata,"imgText"));
						bbabean.setIsClick(getStringOrEmpty(bbadata,"isclick"));
						bbabean.setIsTuiguang(getStringOrEmpty(bbadata,"istuiguang"));
						bbabean.setLow(getStringOrEmpty(bbadata,"low"));
						bbabean.setName(getStringOrEmpty(bbadata,"name"));
						bbabean.setOpenWay(getStringOrEmpty(bbadata,"openWay"));
						bbabean.setShowLevel(getStringOrEmpty(bbadata,"showLevel"));
						bbabean.setSkTime(getStringOrEmpty(bbadata,"sktime"));
						bbabean.setSky(getStringOrEmpty(bbadata,"sky"));
						bbabean.setUrl(getStringOrEmpty(bbadata,"url"));
						bbabean.setVideo(getStringOrEmpty(bbadata,"video"));
						bbabean.setWeather(getStringOrEmpty(bbadata,"weather"));
						bbabean.setWeatherCn(getStringOrEmpty(bbadata,"weather_cn"));
						banners.add(bbabean);
					}
				}
			}
		} catch (Exception e) {
		}
		return banners;
	}
	
	/**
	 * Elements and themes are independent sections. A failure while parsing elements also stops
	 * the theme section, because both share one try block.
	 */
	public static DiscoveryData parseHomeData(String jsonStr){
		DiscoveryData discoveryData = new DiscoveryData();
		try {
			JSONObject jbjson  = new JSONObject(jsonStr);
			if(jbjson.has("element")){
				JSONArray jaElement = jbjson.getJSONArray("element");
				if(jaElement != null){
					ArrayList elements = new ArrayList();
					int eleSize = jaElement.length();
					for(int i = 0;i<eleSize;i++){
						JSONObject joEle = jaElement.getJSONObject(i);
						DiscoveryItem eleitem = new DiscoveryItem();
						eleitem.setAddress(getStringOrEmpty(joEle,"address"));
						eleitem.setDistance(getStringOrEmpty(joEle,"distance"));
						eleitem.setHigh(getStringOrEmpty(joEle,"high"));
						eleitem.setId(getStringOrEmpty(joEle,"id"));
						eleitem.setImgTitle(getStringOrEmpty(joEle,"imgTitle"));
						eleitem.setImgUrl(getStringOrEmpty(joEle,"imgUrl"));
						eleitem.setLabel(getStringOrEmpty(joEle,"label"));
						eleitem.setLow(getStringOrEmpty(joEle,"low"));
						eleitem.setName(getStringOrEmpty(joEle,"name"));
						eleitem.setSkTime(getStringOrEmpty(joEle,"sktime"));
						eleitem.setSky(getStringOrEmpty(joEle,"sky"));
						eleitem.setVideo(getStringOrEmpty(joEle,"video"));
						eleitem.setWeather(getStringOrEmpty(joEle,"weather"));
						eleitem.setWeatherCn(getStringOrEmpty(joEle,"weather_cn"));
						eleitem.setZhongdian(getStringOrEmpty(joEle,"zhongdian"));
						eleitem.setDollar(getStringOrEmpty(joEle,"dollar"));
						elements.add(eleitem);
					}
					// The elements list is set only after every item parses. One bad item leaves
					// elements unset and also skips the theme section, unlike parseBanners, which
					// keeps the items already collected.
					discoveryData.setElements(elements);
				}
			}
			
			if(jbjson.has("theme")){
				JSONArray jaelem = jbjson.getJSONArray("theme");
				if(jaelem != null){
					int elemsize = jaelem.length();
					ArrayList<CategoryInfo> features = new ArrayList<CategoryInfo>();
					for(int i = 0;i<elemsize;i++){
						JSONObject jbel = jaelem.getJSONObject(i);
						CategoryInfo feature = new CategoryInfo();
						feature.setUrl(getStringOrEmpty(jbel,"url"));
						feature.setId(getStringOrEmpty(jbel,"id"));
						feature.setLabel(getStringOrEmpty(jbel,"label"));
						feature.setName(getStringOrEmpty(jbel,"name"));
						features.add(feature);
					}
					discoveryData.setThemes(features);
				}
			}
		} catch (Exception e) {
		}
		return discoveryData;
	}
	
	
	
	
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
	
	public static ArrayList parseOrders(String jsonStr){
		ArrayList array = new ArrayList();
		try {
			JSONObject jbjson  = new JSONObject(jsonStr);
			if(jbjson.has("orders")){
				JSONArray jaElement = jbjson.getJSONArray("orders");
				if(jaElement != null){
					int eleSize = jaElement.length();
					for(int i = 0;i<eleSize;i++){
						JSONObject odrole = jaElement.getJSONObject(i);
						OrderInfo orderinfo = new OrderInfo();
						orderinfo.setAddress(getStringOrEmpty(odrole,"address"));
						orderinfo.setBusiName(getStringOrEmpty(odrole,"businame"));
						orderinfo.setContacts(getStringOrEmpty(odrole,"contacts"));
						orderinfo.setContactsPhone(getStringOrEmpty(odrole,"contactsPhone"));
						orderinfo.setInTime(getStringOrEmpty(odrole,"inTime"));
						orderinfo.setPriceNew(getStringOrEmpty(odrole,"priceNew"));
						orderinfo.setOrderNum(getStringOrEmpty(odrole,"orderNum"));
						orderinfo.setOrderTime(getStringOrEmpty(odrole,"orderTime"));
						orderinfo.setOutTime(getStringOrEmpty(odrole,"outTime"));
						orderinfo.setPayType(getStringOrEmpty(odrole,"payType"));
						orderinfo.setPreferenPrice(getStringOrEmpty(odrole,"preferenPrice"));
						orderinfo.setPriceTotal(getStringOrEmpty(odrole,"priceTotal"));
						orderinfo.setRemark(getStringOrEmpty(odrole,"remark"));
						orderinfo.setRollbackRule(getStringOrEmpty(odrole,"rollbackRule"));
						orderinfo.setRoomName(getStringOrEmpty(odrole,"roomName"));
						orderinfo.setRoomImageUrl(getStringOrEmpty(odrole,"roomImageUrl"));
						orderinfo.setRoomTotal(getStringOrEmpty(odrole,"roomTotal"));
						orderinfo.setRoomUnitPrice(getStringOrEmpty(odrole,"roomUnitPrice"));
						orderinfo.setSleepTotal(getStringOrEmpty(odrole,"sleepTotal"));
						orderinfo.setTime(getStringOrEmpty(odrole,"time"));
						
						orderinfo.setBusiLat(getStringOrEmpty(odrole,"busilat"));
						orderinfo.setBusiLon(getStringOrEmpty(odrole,"busilon"));
						orderinfo.setProduct(getStringOrEmpty(odrole,"product"));
						orderinfo.setState(getStringOrEmpty(odrole,"state"));
						
						array.add(orderinfo);
					}
				}
			}
		} catch (Exception e) {
		}
		return array;
	}
	
	/**
	 * Behaves like parseBanners: a bad item truncates the list and does not empty it.
	 */
	public static ArrayList parseActivities(String jsonStr){
		ArrayList aList = new ArrayList();
		try {
			JSONObject jbjson  = new JSONObject(jsonStr);
			if(jbjson.has("element")){
				JSONArray jaElement = jbjson.getJSONArray("element");
				if(jaElement != null){
					int eleSize = jaElement.length();
					for(int i = 0;i<eleSize;i++){
						JSONObject odrole = jaElement.getJSONObject(i);
						Coupon activty1 = new Coupon();
						activty1.setId(getStringOrEmpty(odrole,"id"));
						activty1.setContent(getStringOrEmpty(odrole,"content"));
						activty1.setDollar(getStringOrEmpty(odrole,"dollar"));
						activty1.setEndTime(getStringOrEmpty(odrole,"endTime"));
						activty1.setStartTime(getStringOrEmpty(odrole,"startTime"));
						activty1.setState(getStringOrEmpty(odrole,"state"));
						activty1.setTitle(getStringOrEmpty(odrole,"title"));
						activty1.setType(getStringOrEmpty(odrole,"type"));
						aList.add(activty1);
					}
				}
			}
		} catch (Exception e) {
			
		}
		return aList;
	}
	
	public static MerchantSummary parseShopDetail(String jsonStr){
		MerchantSummary mSummary = new MerchantSummary();
		try {
			JSONObject jbjson  = new JSONObject(jsonStr);
			if(jbjson.has("busi")){
				JSONObject jaElement = jbjson.getJSONObject("busi");
				if(jaElement != null){
					MerchantDetail summary = new MerchantDetail();
					summary.setName(getStringOrEmpty(jaElement, "name"));
					summary.setAddress(getStringOrEmpty(jaElement, "address"));
					summary.setContent(getStringOrEmpty(jaElement, "content"));
					summary.setId(getStringOrEmpty(jaElement, "id"));
					summary.setLat(getStringOrEmpty(jaElement, "lat"));
					summary.setLng(getStringOrEmpty(jaElement, "lng"));
					summary.setTraffic(getStringOrEmpty(jaElement, "traffic"));
					summary.setXuzhi(getStringOrEmpty(jaElement, "xuzhi"));
					summary.setRollbackRule(getStringOrEmpty(jaElement, "rollbackRule"));
					
					// "img" is read without a has() check, so a "busi" object lacking it throws
					// here. setDetail is then never called, and every later section (pubs, simple,
					// tese, video, jingcais) is skipped as well.
					JSONArray imgSrcs = jaElement.getJSONArray("img");
					ArrayList imgs = new ArrayList();
					if(imgSrcs != null){
						for(int i = 0; i < imgSrcs.length();i++){
							JSONObject jbitem = imgSrcs.getJSONObject(i);
							imgs.add(getStringOrEmpty(jbitem, "imgUrl"));
						}
					}
					if(jaElement.has("sheshi")){
						JSONArray sheshis = jaElement.getJSONArray("sheshi");
						if(sheshis != null){
							int size = sheshis.length();
							ArrayList facilities = new ArrayList();
							for(int i = 0;i<size;i++){
								JSONObject facobj = sheshis.getJSONObject(i);
								Facility fac = new Facility();
								fac.setId(getStringOrEmpty(facobj, "id"));
								fac.setName(getStringOrEmpty(facobj, "name"));
								fac.setUrl(getStringOrEmpty(facobj, "url"));
								facilities.add(fac);
							}
							summary.setFacilities(facilities);
						}
					}
					
					
					summary.setImages(imgs);
					mSummary.setDetail(summary);
				}
			}
			if(jbjson.has("pubs")){
				JSONArray jaPubs = jbjson.getJSONArray("pubs");
				if(jaPubs != null){
					int eleSize = jaPubs.length();
					ArrayList pubss = new ArrayList();
					for(int i = 0;i<eleSize;i++){
						JSONObject pubitem = jaPubs.getJSONObject(i);
						HouseInfo houseinfo = new HouseInfo();
						houseinfo.setContent(getStringOrEmpty(pubitem,"content"));
						houseinfo.setRoomId(getStringOrEmpty(pubitem,"roomId"));
						houseinfo.setPaixu(getStringOrEmpty(pubitem,"paixu"));
						houseinfo.setTitle(getStringOrEmpty(pubitem,"title"));
						houseinfo.setTotal(getStringOrEmpty(pubitem,"total"));
						houseinfo.setUrl(getStringOrEmpty(pubitem,"url"));
						houseinfo.setType(getStringOrEmpty(pubitem,"type"));
						houseinfo.setLowCount(getStringOrEmpty(pubitem,"lowCount"));
						houseinfo.setDollar(getStringOrEmpty(pubitem,"dollar"));
						
						if(pubitem.has("rday")){
							JSONArray daysjson = pubitem.getJSONArray("rday");
							String daysLog = "日历信息："+daysjson;
							Mty_Application.debugLog();
							if(daysjson != null){
								ArrayList days = new ArrayList();
								for(int j = 0;j<daysjson.length();j++){
									JSONObject dayobj = daysjson.getJSONObject(j);
									CalendarDay cd = new CalendarDay();
									// dollar, shengyu and total become -1 when missing, so -1 must
									// not be read as a real count or price.
									cd.setDollar(getIntOrDefault(dayobj, "dollar"));
									// The raw "rday" is expected as yyyyMMdd. It is reformatted
									// into a year-and-month label for month and kept unchanged for
									// day.
									cd.setMonth(CommonUtils.convertDateFormatWith(getStringOrEmpty(dayobj, "rday"),"yyyyMMdd","yyyy年MM月"));
									cd.setDay(getStringOrEmpty(dayobj, "rday"));
									// Each parsed day starts unselected.
									cd.setSelected(false);
									cd.setRemaining(getIntOrDefault(dayobj, "shengyu"));
									cd.setTotal(getIntOrDefault(dayobj, "total"));
									
									cd.setBookedRoom(getStringOrEmpty(dayobj,"bookedRoom"));
									days.add(cd);
								}
								houseinfo.setDays(days);
							}
						}
						// A house is added even when it has no "rday", and in that case setDays is
						// not called.
						pubss.add(houseinfo);
					}
					// Houses are set only after all pubs parse, so one bad pub or day drops the
					// whole house list and every later section.
					mSummary.setHouses(pubss);
				}
			}
			if(jbjson.has("simple")){
				JSONObject simApp = jbjson.getJSONObject("simple");
				if(simApp != null){
					SimpleWeather simpleWeather = new SimpleWeather();
					simpleWeather.setFuyang(getStringOrEmpty(simApp, "fuyang"));
					simpleWeather.setHigh(getStringOrEmpty(simApp, "high"));
					simpleWeather.setLow(getStringOrEmpty(simApp, "low"));
					simpleWeather.setPm25(getStringOrEmpty(simApp, "pm25"));
					simpleWeather.setSky(getStringOrEmpty(simApp, "sky"));
					simpleWeather.setWarnTotal(getStringOrEmpty(simApp, "warn_total"));
					simpleWeather.setWeather(getStringOrEmpty(simApp, "weather"));
					simpleWeather.setWeatherCn(getStringOrEmpty(simApp, "weather_cn"));
					mSummary.setSimpleWeather(simpleWeather);
				}
			}
			if(jbjson.has("tese")){
				JSONArray jatese = jbjson.getJSONArray("tese");
				if(jatese != null){
					int size = jatese.length();
					ArrayList features = new ArrayList();
					for(int i = 0; i< size;i++){
						JSONObject tese = jatese.getJSONObject(i);
						Feature feature = new Feature();
						feature.setPaixu(getStringOrEmpty(tese, "paixu"));
						feature.setTitle(getStringOrEmpty(tese, "title"));
						feature.setUrl(getStringOrEmpty(tese, "url"));
						features.add(feature);
					}
					mSummary.setFeatures(features);
				}
			}
			
			if(jbjson.has("video")){
				JSONArray jaelem = jbjson.getJSONArray("video");
				if(jaelem != null){
					int elemsize = jaelem.length();
					ArrayList<RealVideo> features = new ArrayList<RealVideo>();
					for(int i = 0;i<elemsize;i++){
						JSONObject jbel = jaelem.getJSONObject(i);
						RealVideo feature = new RealVideo();
						feature.setEndTime(getStringOrEmpty(jbel,"endtime"));
						feature.setTitle(getStringOrEmpty(jbel,"title"));
						feature.setUrl(getStringOrEmpty(jbel,"url"));
						feature.setHlsLiveUrls(getStringOrEmpty(jbel,"hlsLiveUrls"));
						feature.setHttpFlvLiveUrls(getStringOrEmpty(jbel,"httpFlvLiveUrls"));
						feature.setImageUrl(getStringOrEmpty(jbel,"imageUrl"));
						feature.setState(getStringOrEmpty(jbel,"state"));
						feature.setTime(getStringOrEmpty(jbel,"time"));
						features.add(feature);
					}
					mSummary.setRealVideos(features);
				}
			}
			
			if(jbjson.has("jingcais")){
				JSONArray jaelem = jbjson.getJSONArray("jingcais");
				if(jaelem != null){
					int elemsize = jaelem.length();
					ArrayList<GreatVideo> features = new ArrayList<GreatVideo>();
					for(int i = 0;i<elemsize;i++){
						JSONObject jbel = jaelem.getJSONObject(i);
						GreatVideo feature = new GreatVideo();
						feature.setEndTime(getStringOrEmpty(jbel,"endtime"));
						feature.setTitle(getStringOrEmpty(jbel,"title"));
						feature.setUrl(getStringOrEmpty(jbel,"url"));
						feature.setHlsLiveUrls(getStringOrEmpty(jbel,"hlsLiveUrls"));
						feature.setHttpFlvLiveUrls(getStringOrEmpty(jbel,"httpFlvLiveUrls"));
						feature.setImageUrl(getStringOrEmpty(jbel,"imageUrl"));
						feature.setState(getStringOrEmpty(jbel,"state"));
						feature.setTime(getStringOrEmpty(jbel,"time"));
						feature.setPlayTimes(getStringOrEmpty(jbel,"playTimes"));
						features.add(feature);
					}
					mSummary.setGreatVideos(features);
				}
			}
		} catch (Exception e) {
			String shopstr = "解析商户详情异常e="+e.toString();
			Mty_Application.debugLog();
		}
		return mSummary;
	}
	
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
			// "status" is kept as a string here, unlike parseStatus, which reads it as an int.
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
	 * The returned WarnInfo only acts as a container. Forecast and warn entries are WarnInfo
	 * objects too, each filling a different subset of fields. Without "weather", neither list
	 * setter is called.
	 */
	public static WarnInfo parseWeather(String jsonStr){
		WarnInfo mWarnInfo = new WarnInfo();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("weather")){
				JSONObject jsWeather = jsonObject.getJSONObject("weather");
				if(jsWeather.has("forecast")){
					JSONArray jsFestivals = jsWeather.getJSONArray("forecast");
					List festivals = new ArrayList();
					for(int i = 0;i<jsFestivals.length();i++){
						JSONObject jsFestival = jsFestivals.getJSONObject(i);
						WarnInfo forecast = new WarnInfo();
						forecast.setHigh(getStringOrEmpty(jsFestival, "high"));
						forecast.setLow(getStringOrEmpty(jsFestival, "low"));
						forecast.setDate(getStringOrEmpty(jsFestival, "date"));
						forecast.setOneCode(getStringOrEmpty(jsFestival, "oneCode"));
						forecast.setOneCodeCn(getStringOrEmpty(jsFestival, "oneCodeCn"));
						forecast.setTwoCode(getStringOrEmpty(jsFestival, "twoCode"));
						forecast.setTwoCodeCn(getStringOrEmpty(jsFestival, "twoCodeCn"));
						festivals.add(forecast);
					}
					mWarnInfo.setForecasts(festivals);
				}
				if(jsWeather.has("warn")){
					JSONArray ja = jsWeather.getJSONArray("warn");
					List warns = new ArrayList();
					for(int i = 0; i < ja.length();i++){
						JSONObject warn = ja.getJSONObject(i);
						WarnInfo wa= new WarnInfo();
						wa.setTitle(getStringOrEmpty(warn, "title"));
						wa.setContent(getStringOrEmpty(warn, "content"));
						wa.setAlert(getStringOrEmpty(warn, "alert"));
						wa.setWarnType(getStringOrEmpty(warn, "warnType"));
						wa.setWarnLevel(getStringOrEmpty(warn, "warnLevel"));
						wa.setWarnCode(getStringOrEmpty(warn, "warnCode"));
						wa.setPublishTime(getStringOrEmpty(warn, "publishTime"));
						warns.add(wa);
					}
					mWarnInfo.setWarns(warns);
				}
			}
		} catch (Exception e) {
		}
		return mWarnInfo;
	}
	
	public static List parseArticles(String jsonStr){
		List articles = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			if(jsonObject.has("article")){
				JSONArray jsounds = jsonObject.getJSONArray("article");
				for(int i = 0; i<jsounds.length();i++){
					JSONObject artobj = jsounds.getJSONObject(i);
					
					Article art = new Article();
					art.setUserNickName(getStringOrEmpty(artobj, "userNickName"));
					art.setBusiId(getStringOrEmpty(artobj, "busiId"));
					art.setBusiName(getStringOrEmpty(artobj, "busiName"));
					// Liked is true only when "zans" reads exactly "1". Anything else, including a
					// missing key, gives false.
					art.setLiked(getStringOrEmpty(artobj, "zans").equals("1"));
					art.setContent(getStringOrEmpty(artobj, "content"));
					// Counters (zansnum, looks, share, min) are -1 when missing. lat and lon are
					// -100.
					art.setZanCount(getIntOrDefault(artobj, "zansnum"));
					art.setLat(getDoubleOrDefault(artobj, "lat"));
					art.setLon(getDoubleOrDefault(artobj, "lon"));
					art.setPosition(getStringOrEmpty(artobj, "position"));
					art.setUserRole(getStringOrEmpty(artobj, "userRole"));
					art.setUserHead(getStringOrEmpty(artobj, "userHead"));
					art.setLooks(getIntOrDefault(artobj, "looks"));
					art.setShare(getIntOrDefault(artobj, "share"));
					art.setMin(getIntOrDefault(artobj, "min"));
					art.setArticle(getStringOrEmpty(artobj, "article"));
					art.setSignature(getStringOrEmpty(artobj, "signature"));
					// The key is "pusbTime" and is read as it stands. The server must send that
					// exact spelling for publishTime to be filled.
					art.setPublishTime(getStringOrEmpty(artobj, "pusbTime"));
					art.setUserId(getStringOrEmpty(artobj, "userId"));
					art.setAddress(getStringOrEmpty(artobj, "address"));
					
					// Image entries reuse Article with only image fields set. setImages always
					// gets a list, which is empty when "imagedata" is absent.
					List imageList = new ArrayList();
					if(artobj.has("imagedata")){
						JSONArray jsarImage = artobj.getJSONArray("imagedata");
						for(int j = 0;j<jsarImage.length();j++){
							JSONObject jsImage = jsarImage.getJSONObject(j);
							Article imageArticle = new Article();
							imageArticle.setImageUrl(getStringOrEmpty(jsImage, "imageUrl"));
							imageArticle.setContent(getStringOrEmpty(jsImage, "content"));
							imageArticle.setWidth(getIntOrDefault(jsImage, "width"));
							imageArticle.setHeight(getIntOrDefault(jsImage, "height"));
							imageList.add(imageArticle);
						}
					}
					
					art.setImages(imageList);
					articles.add(art);
				}
			}
		} catch (Exception e) {
		}
		return articles;
	}
	
	public static City parseCityLocation(String jsonStr) {
		String inputLog = "@@@@@ddddddd===="+jsonStr;
		Mty_Application.debugLog();
		City city = new City();
		try {
			JSONObject jb = new JSONObject(jsonStr);
			if(jb.has("city")){
				JSONArray jsonArray = jb.getJSONArray("city");
				// Only the first city is used. An empty array leaves the City with no fields set.
				if(jsonArray.length() > 0){
					JSONObject rsult = jsonArray.getJSONObject(0);
					city.setCityId(getStringOrEmpty(rsult, "cityId"));
					city.setCityName(getStringOrEmpty(rsult, "cityName"));
				}
			}
		} catch (Exception e) {
			String errorLog = "错误 ：定位城市信息 --"+e.toString();
			Mty_Application.debugLog();
		}
		return city;
	}

	public static List parseCityList(String json) {
		List alreadyCitys = new ArrayList();
		try {
			JSONObject jb = new JSONObject(json);
			if(jb.has("city")){
				JSONArray jsonArray = jb.getJSONArray("city");
				for(int i = 0; i< jsonArray.length();i++){
					City city = new City();
					JSONObject rsult = jsonArray.getJSONObject(i);
					city.setCityId(getStringOrEmpty(rsult, "cityId"));
					city.setCityName(getStringOrEmpty(rsult, "cityName"));
					alreadyCitys.add(city);
				}
			}
		} catch (Exception e) {
			String errorLog = "搜索城市错误："+e.toString();
			Mty_Application.debugLog();
		}
			return alreadyCitys;
	}
	
	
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
	 * Same outer fields as parsePayInfo. The difference is the second parse of payWayUrl below.
	 */
	public static MerchantInfo parseWxPayInfo(String strResult) {
		MerchantInfo merchantInfo = new MerchantInfo();
		try {
			JSONObject jobj = new JSONObject(strResult);
			merchantInfo.setOrderId(getStringOrEmpty(jobj, "orderId"));
			merchantInfo.setPayWayUrl(getStringOrEmpty(jobj, "payWayUrl"));
			
			// for WeChat Pay the payWayUrl field holds a JSON object with the payment parameters
			JSONObject jweixin = new JSONObject(merchantInfo.getPayWayUrl());
			String parseLog = "微信支付链接解析："+jweixin;
			Mty_Application.debugLog();
			
			merchantInfo.setAppId(getStringOrEmpty(jweixin, "appid"));
			merchantInfo.setPartnerId(getStringOrEmpty(jweixin, "partnerid"));
			merchantInfo.setPrepayId(getStringOrEmpty(jweixin, "prepayid"));
			merchantInfo.setPackageValue(getStringOrEmpty(jweixin, "package"));
			merchantInfo.setNonceStr(getStringOrEmpty(jweixin, "noncestr"));
			merchantInfo.setTimestamp(getStringOrEmpty(jweixin, "timestamp"));
			merchantInfo.setSign(getStringOrEmpty(jweixin, "sign"));
		} catch (Exception e) {
			String errorLog = "微信支付链接出现异常："+e.toString();
			Mty_Application.debugLog();
		}
		
		return merchantInfo;
	}

	/**
	 * Returns a single group with a fixed name holding every city marked hot, or an empty list on
	 * any failure.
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
			// A failure inside the loop skips both this line and the add below, so the caller gets
			// an empty list, not a partial group. A missing "city" key still yields one group with
			// an empty city list.
			hot.setCities(datas);
			cities.add(hot);
		} catch (Exception e) {
		}
		return cities;
	}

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
				// Every top-level key must map to an array of cities. The first key that does not
				// ends the loop, and only the groups added before it are returned. Group order is
				// whatever jb.keys() yields.
				JSONArray jsonArray = jb.getJSONArray(eachKey);
				
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject json = jsonArray.getJSONObject(i);
					City city = new City();
					city.setCityName(getStringOrEmpty(json, "cityName"));
					city.setCityId(getStringOrEmpty(json, "cityId"));
					// Cities from grouped lists are marked not hot, in contrast to parseHotCities.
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
					// Recently visited shops take their name from "busiName", while nearby shops
					// below use "name".
					ag.setName(getStringOrEmpty(obj, "busiName"));
					ag.setBusiId(getStringOrEmpty(obj, "busiId"));
					ag.setAddress(getStringOrEmpty(obj, "address"));
					shopNames.add(ag);
				}
				addressGroup.setAddresses(shopNames);
			}
			//附近的店
			if(jb.has("element")){
				JSONArray jsonArray = jb.getJSONArray("element");
				List shopNames = new ArrayList();
				// When both "quguo" and "element" are present, this title and the setAddresses
				// call below replace the "quguo" values. Only the last present section survives in
				// the returned group.
				addressGroup.setTitle("附近");
				for(int i = 0; i< jsonArray.length();i++){
					JSONObject obj = jsonArray.getJSONObject(i);
					AddressGroup ag = new AddressGroup();
					ag.setName(getStringOrEmpty(obj, "name"));
					ag.setBusiId(getStringOrEmpty(obj, "busiId"));
					ag.setAddress(getStringOrEmpty(obj, "address"));
					ag.setLat(getDoubleOrDefault(obj, "lat"));
					ag.setLng(getDoubleOrDefault(obj, "lng"));
					// distance is read as an int and becomes -1 when missing. lat and lng become
					// -100.
					ag.setDistance(getIntOrDefault(obj, "distance"));
					shopNames.add(ag);
				}
				addressGroup.setAddresses(shopNames);
			}
		} catch (Exception e) {
		}
		return addressGroup;
	}

	public static AdInfo parseFeature(String strResult) {
		AdInfo feature = new AdInfo();
		try {
			JSONObject jb = new JSONObject(strResult);
			
			if(jb.has("element")){
				JSONArray ja = jb.getJSONArray("element");
				// Only the first element is used. Extra entries are ignored, and an empty array
				// leaves the AdInfo unfilled.
				if(ja.length() > 0){
					JSONObject f = ja.getJSONObject(0);
					feature.setId(getStringOrEmpty(f, "id"));
					feature.setImgUrl(getStringOrEmpty(f, "imgUrl"));
					feature.setUrl(getStringOrEmpty(f, "url"));
					feature.setOpenWay(getStringOrEmpty(f, "openWay"));
					feature.setStartTime(getStringOrEmpty(f, "startTime"));
					feature.setEndTime(getStringOrEmpty(f, "endTime"));
					feature.setBusiId(getStringOrEmpty(f, "busiId"));
					feature.setName(getStringOrEmpty(f, "name"));
					feature.setColor(getStringOrEmpty(f, "color"));
				}
			}
		} catch (Exception e) {
		}
		return feature;
	}
}
