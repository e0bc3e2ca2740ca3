package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in's community endpoints: the feed, a user's posts, likes, shares, posting, places.
 * Posts are seeded from data/community.json, newest first; a new post goes to the top. Each post
 * keeps its author's userId and the set of users (or, signed out, devices) that liked it.
 */
public final class CommunityApi {
	final AppServer server;
	/** The posts, newest first: article, userId, content, pusbTime, position, busiId, busiName, address, lat, lng, looks, share, images. */
	public final List<JSONObject> posts = Collections.synchronizedList(new ArrayList<JSONObject>());
	/** Who liked each post: article -> userIds (a signed-out device counts by its token). */
	public final Map<String, Set<String>> likers = new LinkedHashMap<String, Set<String>>();
	private int nextId;

	CommunityApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray seed = AppServer.seed("community").getJSONArray("articles");
		for (int i = 0; i < seed.length(); i++) {
			JSONObject post = seed.getJSONObject(i);
			Set<String> liked = new HashSet<String>();
			for (int j = 0; j < post.getJSONArray("likers").length(); j++) {
				liked.add(post.getJSONArray("likers").getString(j));
			}
			post.remove("likers");
			JSONArray images = post.getJSONArray("images");
			for (int j = 0; j < images.length(); j++) {
				images.getJSONObject(j).put("imageUrl", "img/" + post.getString("article") + "-" + j + ".png");
			}
			posts.add(post);
			likers.put(post.getString("article"), liked);
		}
		nextId = posts.size() + 1;
		server.route("community/list", call -> page(call, null));
		server.route("community/user", call -> page(call, call.param("userId")));
		server.route("community/zan", this::zan);
		server.route("community/share", this::share);
		server.route("community/send", this::send);
		server.route("community/pastAddress", this::pastPlaces);
		server.route("community/nearAddress", this::nearPlaces);
	}

	/** {pagesize, pageNum} and, for a user's page, userId: one page of posts as "article". */
	private Object page(AppServer.Call call, String userId) throws Exception {
		int size = Integer.parseInt(call.param("pagesize")), pageNum = Integer.parseInt(call.param("pageNum"));
		String viewer = viewer(call);
		JSONArray page = new JSONArray();
		int index = 0;
		for (JSONObject post : posts) {
			if (userId != null && !post.getString("userId").equals(userId)) {
				continue;
			}
			if (index++ >= (pageNum - 1) * size && page.length() < size) {
				page.put(article(post, viewer));
			}
		}
		return AppServer.status(200).put("article", page);
	}

	/** A post as parseArticles reads it, with its author's fields and whether the viewer liked it. */
	private JSONObject article(JSONObject post, String viewer) throws Exception {
		JSONObject author = author(post.getString("userId"));
		Set<String> liked = likers.get(post.getString("article"));
		JSONObject a = new JSONObject(post.toString());
		a.remove("images");
		a.put("userNickName", author.optString("nickName"))
				.put("userHead", author.optString("userHead").isEmpty() ? "" : server.url(author.optString("userHead")))
				.put("userRole", author.optString("userType"))
				.put("signature", author.optString("signature"))
				.put("zans", liked.contains(viewer) ? "1" : "0")
				.put("zansnum", liked.size())
				.put("min", (int) ((System.currentTimeMillis() - time().parse(post.getString("pusbTime")).getTime()) / 60000));
		JSONArray images = new JSONArray();
		for (int i = 0; i < post.getJSONArray("images").length(); i++) {
			JSONObject image = post.getJSONArray("images").getJSONObject(i);
			images.put(new JSONObject().put("imageUrl", server.url(image.getString("imageUrl")))
					.put("content", image.optString("content"))
					.put("width", image.getInt("width")).put("height", image.getInt("height")));
		}
		return a.put("imagedata", images);
	}

	/** {article}: the viewer likes the post once; a second like changes nothing. */
	private Object zan(AppServer.Call call) throws Exception {
		Set<String> liked = likers.get(call.param("article"));
		if (liked == null) {
			return AppServer.status(404);
		}
		liked.add(viewer(call));
		return AppServer.status(200).put("zansnum", liked.size());
	}

	/** {article}: the text, title ("titile") and address to share the post with. */
	private Object share(AppServer.Call call) throws Exception {
		JSONObject post = post(call.param("article"));
		if (post == null) {
			return AppServer.status(404);
		}
		String title = author(post.getString("userId")).optString("nickName") + "的旅行分享";
		String text = post.getString("content").isEmpty() ? title : post.getString("content");
		return AppServer.status(200).put("titile", title).put("content", text)
				.put("url", server.url("community/article/" + post.getString("article")));
	}

	/**
	 * {JSON_JSON: {content, address, lat, lng, position, busiName, busiId, data: [{content, height,
	 * width, image (base64)}]}}: the signed-in expert's (userType "2") new post, put at the top of the feed.
	 */
	private Object send(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		if (!user.optString("userType").equals("2")) {
			return AppServer.status(705);
		}
		JSONObject json = new JSONObject(call.param("JSON_JSON"));
		JSONArray data = json.getJSONArray("data");
		String id = "a" + nextId++;
		JSONArray images = new JSONArray();
		for (int i = 0; i < data.length(); i++) {
			JSONObject picture = data.getJSONObject(i);
			if (Base64.getMimeDecoder().decode(picture.getString("image")).length == 0) {
				return AppServer.status(400);
			}
			images.put(new JSONObject().put("imageUrl", "img/" + id + "-" + i + ".png").put("content", picture.optString("content"))
					.put("width", picture.getInt("width")).put("height", picture.getInt("height")));
		}
		JSONObject post = new JSONObject().put("article", id).put("userId", user.getString("userId"))
				.put("content", json.getString("content")).put("pusbTime", time().format(new Date()))
				.put("position", json.getString("position")).put("busiId", json.optString("busiId"))
				.put("busiName", json.optString("busiName")).put("address", json.optString("address"))
				.put("lat", json.getDouble("lat")).put("lng", json.getDouble("lng"))
				.put("looks", 0).put("share", 0).put("images", images);
		posts.add(0, post);
		likers.put(id, new HashSet<String>());
		return AppServer.status(200).put("article", id);
	}

	/** The places (merchants) the signed-in user tagged in their posts, newest first, as "quguo". */
	private Object pastPlaces(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		JSONArray places = new JSONArray();
		Set<String> seen = new HashSet<String>();
		for (JSONObject post : posts) {
			if (user != null && post.getString("userId").equals(user.getString("userId"))
					&& !post.optString("busiId").isEmpty() && seen.add(post.getString("busiId"))) {
				places.put(new JSONObject().put("busiName", post.getString("busiName"))
						.put("busiId", post.getString("busiId")).put("address", post.getString("address")));
			}
		}
		return AppServer.status(200).put("quguo", places);
	}

	/**
	 * {cityId, lng, lat}: the seed merchants of that city (any city when empty), nearest first;
	 * {name}: those whose name holds it. Each as "element" with its distance in metres.
	 */
	private Object nearPlaces(AppServer.Call call) throws Exception {
		String name = call.param("name"), cityId = call.param("cityId");
		double lat = call.param("lat").isEmpty() ? 0 : Double.parseDouble(call.param("lat"));
		double lng = call.param("lng").isEmpty() ? 0 : Double.parseDouble(call.param("lng"));
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject m : server.busi.merchants.values()) {
			if (name.isEmpty() ? cityId.isEmpty() || m.optString("cityId").equals(cityId) : m.getString("name").contains(name)) {
				found.add(new JSONObject().put("name", m.getString("name")).put("busiId", m.getString("id"))
						.put("address", m.optString("address")).put("lat", m.getDouble("lat")).put("lng", m.getDouble("lng"))
						.put("distance", distance(lat, lng, m.getDouble("lat"), m.getDouble("lng"))));
			}
		}
		found.sort((a, b) -> Integer.compare(a.optInt("distance"), b.optInt("distance")));
		return AppServer.status(200).put("element", new JSONArray(found));
	}

	/** Who the call is: the signed-in user's id, else the device's token. */
	private String viewer(AppServer.Call call) {
		JSONObject user = server.users.user(call);
		return user == null ? call.token : user.optString("userId");
	}

	/** The seeded user with this id, or an empty one. */
	private JSONObject author(String userId) {
		for (JSONObject user : server.users.byPhone.values()) {
			if (user.optString("userId").equals(userId)) {
				return user;
			}
		}
		return new JSONObject();
	}

	private JSONObject post(String article) throws Exception {
		for (JSONObject post : posts) {
			if (post.getString("article").equals(article)) {
				return post;
			}
		}
		return null;
	}

	private static SimpleDateFormat time() {
		return new SimpleDateFormat("yyyyMMddHHmmss");
	}

	/** Great-circle distance in whole metres. */
	static int distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return (int) (2 * 6371000 * Math.asin(Math.sqrt(h)));
	}
}
