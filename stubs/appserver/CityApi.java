package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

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
