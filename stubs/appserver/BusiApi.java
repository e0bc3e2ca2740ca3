package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's merchant endpoints: details, share text, weather, videos, the video sign-in.
 * Merchants are seeded from data/busi.json (which the home tabs read too). A room's calendar is
 * seeded as runs of days counted from today ({days, dollar, stock}) and kept here as one entry a
 * night {rday yyyyMMdd, dollar, shengyu, total}; a forecast day is [high, low, oneCode, oneCodeCn,
 * twoCode, twoCodeCn] for today + its index.
 */
public final class BusiApi {
	final AppServer server;
	/** The merchants by id, as seeded. */
	public final Map<String, JSONObject> merchants = new LinkedHashMap<String, JSONObject>();
	/** The nights of each room (by roomId), first night today. */
	public final Map<String, List<JSONObject>> nights = new LinkedHashMap<String, List<JSONObject>>();
	/** Each sign-in upload: token, file name and size. */
	public final List<JSONObject> signIns = new ArrayList<JSONObject>();

	BusiApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray seed = AppServer.seed("busi").getJSONArray("merchants");
		for (int i = 0; i < seed.length(); i++) {
			JSONObject busi = seed.getJSONObject(i);
			merchants.put(busi.getString("id"), busi);
			JSONArray rooms = busi.optJSONArray("rooms");
			for (int r = 0; rooms != null && r < rooms.length(); r++) {
				JSONObject room = rooms.getJSONObject(r);
				JSONArray runs = room.optJSONArray("calendar");
				if (runs != null) {
					nights.put(room.getString("roomId"), calendar(runs));
				}
			}
		}
		server.route("busi/details", this::details);
		server.route("busi/share", this::share);
		server.route("busi/weather", this::weather);
		server.route("busi/signIn", this::signIn);
	}

	/** The day offset days from today, as yyyyMMdd. */
	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	private static List<JSONObject> calendar(JSONArray runs) throws Exception {
		List<JSONObject> days = new ArrayList<JSONObject>();
		for (int i = 0; i < runs.length(); i++) {
			JSONObject run = runs.getJSONObject(i);
			for (int n = 0; n < run.getInt("days"); n++) {
				days.add(new JSONObject().put("rday", day(days.size())).put("dollar", run.getInt("dollar"))
						.put("shengyu", run.getInt("stock")).put("total", run.getInt("stock")));
			}
		}
		return days;
	}

	/**
	 * {busiId, and "true" for each section wanted: busi, sheshi, pub, simple (or weahter), tese,
	 * video}. A merchant without weather or rooms gets no such section. Nights with no room left are
	 * not listed, so the app sees them as gaps.
	 */
	private Object details(AppServer.Call call) throws Exception {
		JSONObject busi = merchants.get(call.param("busiId"));
		if (busi == null) {
			return AppServer.status(1002);
		}
		JSONObject reply = AppServer.status(200);
		if (call.param("busi").equals("true")) {
			JSONArray img = new JSONArray();
			JSONArray images = busi.getJSONArray("images");
			for (int i = 0; i < images.length(); i++) {
				img.put(new JSONObject().put("imgUrl", server.url(images.getString(i))));
			}
			JSONObject detail = new JSONObject().put("id", busi.getString("id")).put("name", busi.getString("name"))
					.put("address", busi.getString("address")).put("lat", String.valueOf(busi.getDouble("lat")))
					.put("lng", String.valueOf(busi.getDouble("lng"))).put("xuzhi", busi.getString("xuzhi"))
					.put("rollbackRule", busi.getString("rollbackRule")).put("img", img);
			if (call.param("sheshi").equals("true")) {
				JSONArray sheshi = new JSONArray();
				JSONArray facilities = busi.getJSONArray("facilities");
				for (int i = 0; i < facilities.length(); i++) {
					JSONObject f = facilities.getJSONObject(i);
					sheshi.put(new JSONObject(f.toString()).put("url", server.url("img/sheshi-" + f.getString("id") + ".png")));
				}
				detail.put("sheshi", sheshi);
			}
			reply.put("busi", detail);
		}
		if (call.param("pub").equals("true") && busi.has("rooms")) {
			JSONArray pubs = new JSONArray();
			JSONArray rooms = busi.getJSONArray("rooms");
			for (int i = 0; i < rooms.length(); i++) {
				JSONObject room = new JSONObject(rooms.getJSONObject(i).toString());
				room.remove("calendar");
				room.put("paixu", String.valueOf(i + 1)).put("url", server.url("img/" + room.getString("roomId") + ".png"));
				List<JSONObject> days = nights.get(room.getString("roomId"));
				if (days != null) {
					JSONArray rday = new JSONArray();
					for (JSONObject night : days) {
						if (night.getInt("shengyu") > 0) {
							rday.put(night);
						}
					}
					room.put("dollar", String.valueOf(days.get(0).getInt("dollar"))).put("rday", rday);
				}
				pubs.put(room);
			}
			reply.put("pubs", pubs);
		}
		if ((call.param("simple").equals("true") || call.param("weahter").equals("true")) && busi.has("weather")) {
			reply.put("simple", new JSONObject().put("low", busi.getString("low")).put("high", busi.getString("high"))
					.put("weather", busi.getString("weather")).put("weather_cn", busi.getString("weatherCn"))
					.put("sky", busi.getString("sky")).put("pm25", busi.getString("pm25")).put("fuyang", busi.getString("fuyang"))
					.put("warn_total", String.valueOf(busi.getJSONArray("warns").length())));
		}
		if (call.param("tese").equals("true")) {
			JSONArray tese = new JSONArray();
			JSONArray features = busi.getJSONArray("features");
			for (int i = 0; i < features.length(); i++) {
				tese.put(new JSONObject().put("paixu", String.valueOf(i + 1)).put("title", features.getJSONObject(i).getString("title"))
						.put("url", server.url("img/" + busi.getString("id") + "-tese" + i + ".png")));
			}
			reply.put("tese", tese);
		}
		if (call.param("video").equals("true")) {
			reply.put("video", videos(busi.getJSONArray("videos"), "live"));
			reply.put("jingcais", videos(busi.getJSONArray("jingcais"), "vod"));
		}
		return reply;
	}

	private JSONArray videos(JSONArray seeded, String kind) throws Exception {
		JSONArray videos = new JSONArray();
		for (int i = 0; i < seeded.length(); i++) {
			JSONObject video = new JSONObject(seeded.getJSONObject(i).toString());
			String url = video.getString("url");
			video.put("url", server.url(url)).put("imageUrl", server.url("img/" + url.replace('/', '-') + ".png")).put("state", "1");
			videos.put(video);
		}
		return videos;
	}

	/** {busiId}: the share title (key "titile", as the app reads it), text and link. */
	private Object share(AppServer.Call call) throws Exception {
		JSONObject busi = merchants.get(call.param("busiId"));
		if (busi == null) {
			return AppServer.status(1002);
		}
		return AppServer.status(200).put("titile", busi.getString("name"))
				.put("content", busi.getString("name") + "（" + busi.getString("address") + "）：" + busi.getString("imgTitle") + "，一起去看看吧！")
				.put("url", server.url("share/busi?busiId=" + busi.getString("id")));
	}

	/** {weather: "true", busiId}: the forecast from today and the weather warnings. */
	private Object weather(AppServer.Call call) throws Exception {
		JSONObject busi = merchants.get(call.param("busiId"));
		if (busi == null || !call.param("weather").equals("true")) {
			return AppServer.status(1002);
		}
		JSONArray forecast = new JSONArray();
		JSONArray days = busi.getJSONArray("forecast");
		for (int i = 0; i < days.length(); i++) {
			JSONArray d = days.getJSONArray(i);
			forecast.put(new JSONObject().put("date", day(i)).put("high", d.getString(0)).put("low", d.getString(1))
					.put("oneCode", d.getString(2)).put("oneCodeCn", d.getString(3)).put("twoCode", d.getString(4)).put("twoCodeCn", d.getString(5)));
		}
		JSONArray warn = new JSONArray();
		JSONArray warns = busi.getJSONArray("warns");
		String published = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + "080000";
		for (int i = 0; i < warns.length(); i++) {
			warn.put(new JSONObject(warns.getJSONObject(i).toString()).put("publishTime", published));
		}
		return AppServer.status(200).put("weather", new JSONObject().put("forecast", forecast).put("warn", warn));
	}

	/** A multipart upload with a part named "file": the video recorded for a sign-in. */
	private Object signIn(AppServer.Call call) throws Exception {
		String body = new String(call.body, "ISO-8859-1");
		String boundary = body.substring(0, body.indexOf("\r\n"));
		for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
				String disposition = part.substring(0, head);
				int at = disposition.indexOf("filename=\"") + 10;
				signIns.add(new JSONObject().put("token", call.token).put("file", disposition.substring(at, disposition.indexOf('"', at)))
						.put("size", part.length() - head - 6));
				return AppServer.status(200);
			}
		}
		throw new IllegalArgumentException("no file");
	}
}
