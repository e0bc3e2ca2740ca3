package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's coupon endpoints. Coupons are kept in memory with the phone of the user who holds them,
 * seeded from data/coupon.json; each is for one merchant (busiId) or for any ("").
 */
public final class CouponApi {
	final AppServer server;
	/** Every coupon, each with a "phone" field naming its holder and "used". */
	public final List<JSONObject> coupons = new CopyOnWriteArrayList<JSONObject>();

	CouponApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray seed = AppServer.seed("coupon").getJSONArray("coupons");
		for (int i = 0; i < seed.length(); i++) {
			coupons.add(seed.getJSONObject(i));
		}
		server.route("busi/coupons", call -> userCoupons(call, call.param("busiId")));
	}

	/** The signed-in user's coupons under "element"; 411 when no one is signed in. */
	Object userCoupons(AppServer.Call call) throws Exception {
		return userCoupons(call, null);
	}

	/**
	 * The user's coupons, those a merchant takes when busiId is given; type and state are both
	 * 1 unused, 2 used or 3 expired.
	 */
	private Object userCoupons(AppServer.Call call, String busiId) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		JSONArray mine = new JSONArray();
		for (JSONObject coupon : coupons) {
			String shop = coupon.optString("busiId");
			if (coupon.optString("phone").equals(user.getString("phone")) && (busiId == null || shop.isEmpty() || shop.equals(busiId))) {
				String state = coupon.optBoolean("used") ? "2" : coupon.getString("endTime").compareTo(today) < 0 ? "3" : "1";
				mine.put(new JSONObject(coupon.toString()).put("state", state).put("type", state));
			}
		}
		return AppServer.status(200).put("element", mine);
	}

	/** Marks the coupon with this id used (an order that took it was paid). */
	void use(String id) throws Exception {
		for (JSONObject coupon : coupons) {
			if (coupon.optString("id").equals(id)) {
				coupon.put("used", true);
			}
		}
	}
}
