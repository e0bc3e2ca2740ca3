package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's order endpoints. Orders are kept in memory with the phone of the user who made them.
 */
public final class OrderApi {
	final AppServer server;
	/** Every order, each with a "phone" field naming its user. */
	public final List<JSONObject> orders = new ArrayList<JSONObject>();

	OrderApi(AppServer server) {
		this.server = server;
	}

	/** The signed-in user's orders under "orders"; 411 when no one is signed in. */
	Object userOrders(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		JSONArray mine = new JSONArray();
		for (JSONObject order : orders) {
			if (order.optString("phone").equals(user.getString("phone"))) {
				mine.put(order);
			}
		}
		return AppServer.status(200).put("orders", mine);
	}
}
