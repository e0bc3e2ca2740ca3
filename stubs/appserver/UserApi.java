package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's user endpoints. Users are seeded from data/user.json; a device (the "token"
 * header, the app's device id) is signed in as one user at a time.
 */
public final class UserApi {
	final AppServer server;
	/** The users by phone, each with its fields and password. */
	public final Map<String, JSONObject> byPhone = new LinkedHashMap<String, JSONObject>();
	/** Which user each device is signed in as: token -> phone. */
	public final Map<String, String> sessions = new HashMap<String, String>();

	UserApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray users = AppServer.seed("user").getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			byPhone.put(users.getJSONObject(i).getString("phone"), users.getJSONObject(i));
		}
		server.route("user/center", this::center);
	}

	/** The user the call's device is signed in as, or null. */
	public JSONObject user(AppServer.Call call) {
		String phone = sessions.get(call.token);
		return phone == null ? null : byPhone.get(phone);
	}

	/** Signs a device in as the user with this phone. */
	public void login(String token, String phone) {
		sessions.put(token, phone);
	}

	/** One endpoint for the user, their orders and their coupons, told apart by the flags order and discount. */
	private Object center(AppServer.Call call) throws Exception {
		if (call.param("order").equals("true")) {
			return server.orders.userOrders(call);
		}
		if (call.param("discount").equals("true")) {
			return server.coupons.userCoupons(call);
		}
		JSONObject user = user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		JSONObject info = new JSONObject(user.toString());
		info.remove("password");
		return AppServer.status(200).put("user", info);
	}
}
