package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's home tabs: recommend, discovery, the promotion, over data/home.json and the
 * merchants the merchant endpoints hold.
 */
public final class HomeApi {
	final AppServer server;
	/** Recommend items: openWay "mty" with busiId (shown in the merchant's city), or a page for every city. */
	public final List<JSONObject> recommend = new ArrayList<JSONObject>();
	/** Discovery categories: id, name, label (comma-separated tags), url. */
	public final List<JSONObject> themes = new ArrayList<JSONObject>();
	/** The promotion: startTime and endTime as yyyyMMddHHmmss; null for none. */
	public JSONObject promotion;

	HomeApi(AppServer server) throws Exception {
		this.server = server;
		JSONObject seed = AppServer.seed("home");
		addAll(seed.getJSONArray("recommend"), recommend);
		addAll(seed.getJSONArray("themes"), themes);
		promotion = seed.getJSONObject("promotion");
		server.route("home/recommend", this::recommend);
		server.route("home/discovery", this::discovery);
		server.route("home/huodong", this::huodong);
		server.route("page/", call -> page(call.path.substring("page/".length())).getBytes("UTF-8"));
	}

	private static void addAll(JSONArray from, List<JSONObject> to) throws Exception {
		for (int i = 0; i < from.length(); i++) {
			to.add(from.getJSONObject(i));
		}
	}

	/** {cityId, lng, lat}: the items for the city, a merchant item with the merchant's picture and weather. */
	private Object recommend(AppServer.Call call) throws Exception {
		JSONArray element = new JSONArray();
		for (JSONObject item : recommend) {
			JSONObject banner = new JSONObject().put("id", item.getString("id")).put("openWay", item.getString("openWay"));
			if (item.getString("openWay").equals("mty")) {
				JSONObject m = server.busi.merchants.get(item.getString("busiId"));
				if (!m.getString("cityId").equals(call.param("cityId"))) {
					continue;
				}
				banner.put("cityId", m.getString("cityId")).put("name", m.getString("name")).put("imgText", m.getString("imgTitle"))
						.put("imgUrl", server.url(m.getString("imgUrl"))).put("url", "mty://platformapi/startActivity?busiId=" + m.getString("id"))
						.put("high", m.getString("high")).put("low", m.getString("low")).put("sky", m.getString("sky"))
						.put("weather", m.getString("weather")).put("weather_cn", m.getString("weatherCn")).put("video", m.getString("video"));
			} else {
				banner.put("name", item.getString("name")).put("imgText", item.getString("imgText"))
						.put("imgUrl", server.url(item.getString("imgUrl"))).put("url", server.url("page/" + item.getString("page") + ".html"));
			}
			element.put(banner);
		}
		return AppServer.status(200).put("element", element);
	}

	/** {cityId, lng, lat}: the city's merchants with their distance in km, and the categories. */
	private Object discovery(AppServer.Call call) throws Exception {
		double lat = Double.parseDouble(call.param("lat")), lng = Double.parseDouble(call.param("lng"));
		JSONArray element = new JSONArray();
		for (JSONObject m : server.busi.merchants.values()) {
			if (!m.getString("cityId").equals(call.param("cityId"))) {
				continue;
			}
			JSONObject e = new JSONObject(m.toString()).put("imgUrl", server.url(m.getString("imgUrl")))
					.put("weather_cn", m.getString("weatherCn"))
					.put("distance", String.format(java.util.Locale.US, "%.1f", km(lat, lng, m.getDouble("lat"), m.getDouble("lng"))));
			element.put(e);
		}
		JSONArray theme = new JSONArray();
		for (JSONObject t : themes) {
			theme.put(new JSONObject(t.toString()).put("url", server.url(t.getString("url"))));
		}
		return AppServer.status(200).put("element", element).put("theme", theme);
	}

	/** The promotion, its picture and page made absolute; an empty list when there is none. */
	private Object huodong(AppServer.Call call) throws Exception {
		JSONArray element = new JSONArray();
		if (promotion != null) {
			element.put(new JSONObject(promotion.toString()).put("imgUrl", server.url(promotion.getString("imgUrl")))
					.put("url", server.url("page/" + promotion.getString("page") + ".html")));
		}
		return AppServer.status(200).put("element", element);
	}

	/** A page for the web view: its name and a link to the first merchant in the app's own scheme. */
	private String page(String name) {
		JSONObject first = server.busi.merchants.values().iterator().next();
		return "<html><body><h1>" + name + "</h1><a href=\"mty://platformapi/startActivity?busiId=" + first.optString("id")
				+ "\">" + first.optString("name") + "</a></body></html>";
	}

	private static double km(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}
}
