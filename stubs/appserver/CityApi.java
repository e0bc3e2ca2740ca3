package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in's city endpoints, over the cities seeded from data/city.json.
 */
public final class CityApi {
	final AppServer server;
	/** Each city: cityId, cityName, letter, lat, lng, hot. */
	public final List<JSONObject> cities = new ArrayList<JSONObject>();

	CityApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray seed = AppServer.seed("city").getJSONArray("cities");
		for (int i = 0; i < seed.length(); i++) {
			cities.add(seed.getJSONObject(i));
		}
		server.route("city/position", this::position);
		server.route("city/switch", this::byLetter);
		server.route("city/hot", this::hot);
		server.route("city/find", this::find);
	}

	/** {}: every city grouped by its letter, one key per letter; "status" comes last, since the app
	 * reads every key before the first non-list one as a group. */
	private Object byLetter(AppServer.Call call) throws Exception {
		Map<String, JSONArray> groups = new TreeMap<String, JSONArray>();
		for (JSONObject city : cities) {
			String letter = city.getString("letter");
			if (!groups.containsKey(letter)) {
				groups.put(letter, new JSONArray());
			}
			groups.get(letter).put(brief(city));
		}
		JSONObject reply = new JSONObject();
		for (Map.Entry<String, JSONArray> group : groups.entrySet()) {
			reply.put(group.getKey(), group.getValue());
		}
		return reply.put("status", 200);
	}

	/** {}: the cities marked hot, in "city". */
	private Object hot(AppServer.Call call) throws Exception {
		JSONArray hot = new JSONArray();
		for (JSONObject city : cities) {
			if (city.optBoolean("hot")) {
				hot.put(brief(city));
			}
		}
		return AppServer.status(200).put("city", hot);
	}

	/** {cityname}: the cities whose name holds the given text, in "city" (empty when none does). */
	private Object find(AppServer.Call call) throws Exception {
		String name = call.param("cityname").trim();
		JSONArray found = new JSONArray();
		for (JSONObject city : cities) {
			if (!name.equals("") && city.getString("cityName").contains(name)) {
				found.put(brief(city));
			}
		}
		return AppServer.status(200).put("city", found);
	}

	/** {lng, lat}: the nearest city, as the one entry of "city". */
	private Object position(AppServer.Call call) throws Exception {
		double lng = Double.parseDouble(call.param("lng")), lat = Double.parseDouble(call.param("lat"));
		JSONObject nearest = null;
		double best = Double.MAX_VALUE;
		for (JSONObject city : cities) {
			double d = Math.pow(city.getDouble("lat") - lat, 2) + Math.pow(city.getDouble("lng") - lng, 2);
			if (d < best) {
				best = d;
				nearest = city;
			}
		}
		return AppServer.status(200).put("city", new JSONArray().put(brief(nearest)));
	}

	/** A city as the app's parsers read it: cityId and cityName. */
	static JSONObject brief(JSONObject city) throws Exception {
		return new JSONObject().put("cityId", city.getString("cityId")).put("cityName", city.getString("cityName"));
	}
}
