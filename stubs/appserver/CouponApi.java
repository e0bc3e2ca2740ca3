package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's coupon endpoints. Coupons are kept in memory with the phone of the user who holds them.
 */
public final class CouponApi {
	final AppServer server;
	/** Every coupon, each with a "phone" field naming its holder. */
	public final List<JSONObject> coupons = new ArrayList<JSONObject>();

	CouponApi(AppServer server) {
		this.server = server;
	}

	/** The signed-in user's coupons under "element"; 411 when no one is signed in. */
	Object userCoupons(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		JSONArray mine = new JSONArray();
		for (JSONObject coupon : coupons) {
			if (coupon.optString("phone").equals(user.getString("phone"))) {
				mine.put(coupon);
			}
		}
		return AppServer.status(200).put("element", mine);
	}
}
