package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The stand-in's order endpoints. Orders are kept in memory with the phone of the user who made them,
 * seeded from data/order.json. States: 1 unpaid, 2 paid (to travel), 3 used, 4 closed, 5 cancelled,
 * 6 refunding, 7 refunded. An unpaid order waits PAY_MINUTES for its payment, then is closed.
 */
public final class OrderApi {
	static final int PAY_MINUTES = 15;
	final AppServer server;
	/** Every order, each with a "phone" field naming its user. */
	public final List<JSONObject> orders = new CopyOnWriteArrayList<JSONObject>();
	/** Every pay status report the app sent: orderId and payStatus ("1" paid, "0" not paid). */
	public final List<JSONObject> payReports = new CopyOnWriteArrayList<JSONObject>();

	OrderApi(AppServer server) throws Exception {
		this.server = server;
		JSONArray seed = AppServer.seed("order").getJSONArray("orders");
		for (int i = 0; i < seed.length(); i++) {
			JSONObject order = seed.getJSONObject(i);
			if (order.has("payMinutes")) {
				order.put("deadline", System.currentTimeMillis() + order.getInt("payMinutes") * 60000L);
			}
			orders.add(order);
		}
		server.route("order/create", this::create);
		server.route("order/pay", this::pay);
		server.route("order/payStatus", call -> report(call, order(call)));
	}

	/** The signed-in user's orders under "orders", each with its state and the seconds left to pay; 411 when no one is signed in. */
	Object userOrders(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		JSONArray mine = new JSONArray();
		for (JSONObject order : orders) {
			if (order.optString("phone").equals(user.getString("phone"))) {
				JSONObject reply = new JSONObject(order.toString());
				reply.put("state", state(order));
				reply.put("time", "" + Math.max(0, (order.optLong("deadline") - System.currentTimeMillis()) / 1000));
				reply.put("roomImageUrl", server.url(order.getString("roomImageUrl")));
				mine.put(reply);
			}
		}
		return AppServer.status(200).put("orders", mine);
	}

	/** An order's state; an unpaid one past its deadline is closed. */
	static String state(JSONObject order) throws Exception {
		if (order.getString("state").equals("1") && System.currentTimeMillis() > order.optLong("deadline")) {
			order.put("state", "4");
		}
		return order.getString("state");
	}

	/** The signed-in user's order the call's orderId names, or null. */
	private JSONObject order(AppServer.Call call) {
		JSONObject user = server.users.user(call);
		for (JSONObject order : orders) {
			if (user != null && order.optString("orderNum").equals(call.param("orderId"))
					&& order.optString("phone").equals(user.optString("phone"))) {
				return order;
			}
		}
		return null;
	}

	/** Makes an unpaid order from the reserve screen's fields; the payable price is the full price less the coupon. */
	private Object create(AppServer.Call call) throws Exception {
		JSONObject user = server.users.user(call);
		if (user == null) {
			return AppServer.status(411);
		}
		int total = Integer.parseInt(call.param("total"));
		int full = Integer.parseInt(call.param("originalPrice"));
		int coupon = call.param("preferentialPrice").isEmpty() ? 0 : Integer.parseInt(call.param("preferentialPrice"));
		String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		JSONObject order = new JSONObject().put("phone", user.getString("phone")).put("orderNum", now + (orders.size() + 1))
				.put("orderTime", now).put("state", "1").put("deadline", System.currentTimeMillis() + PAY_MINUTES * 60000L)
				.put("couponId", call.param("preferentialId")).put("busiId", call.param("busiId"))
				.put("businame", call.param("busiName")).put("product", call.param("product"))
				.put("roomName", call.param("title")).put("roomImageUrl", "img/" + call.param("payId") + ".png")
				.put("roomTotal", "" + total).put("roomUnitPrice", "" + full / total)
				.put("inTime", call.param("inTime") + "000000").put("outTime", call.param("outTime") + "000000")
				.put("priceNew", "" + (full - coupon)).put("priceTotal", "" + full).put("preferenPrice", "" + (double) coupon)
				.put("contacts", call.param("uname")).put("contactsPhone", call.param("phone"))
				.put("remark", call.param("remark")).put("rollbackRule", call.param("rollbackRule"));
		JSONObject merchant = server.busi.merchants.get(call.param("busiId"));
		if (merchant != null) {
			order.put("address", merchant.optString("address")).put("busilat", merchant.optString("lat"))
					.put("busilon", merchant.optString("lng"));
		}
		long nights = call.param("product").equals("room") ? (new SimpleDateFormat("yyyyMMdd").parse(call.param("outTime")).getTime()
				- new SimpleDateFormat("yyyyMMdd").parse(call.param("inTime")).getTime()) / 86400000L : 0;
		order.put("sleepTotal", "" + nights);
		orders.add(order);
		return AppServer.status(200).put("orderId", order.getString("orderNum")).put("orderTime", now)
				.put("title", call.param("title")).put("product", call.param("product")).put("total", "" + total)
				.put("inTime", call.param("inTime")).put("outTime", call.param("outTime"))
				.put("nowPrice", order.getString("priceNew")).put("originalPrice", "" + full).put("preferentialPrice", "" + coupon)
				.put("maxWaittingPay", "" + PAY_MINUTES * 60);
	}

	/**
	 * {orderId, payWay}: the pay parameters for an unpaid order (Alipay: its order string; WeChat: a
	 * JSON of the pay request's fields); {orderId, payStatus}: the Alipay result report.
	 */
	private Object pay(AppServer.Call call) throws Exception {
		JSONObject order = order(call);
		if (!call.param("payStatus").isEmpty()) {
			return report(call, order);
		}
		if (server.users.user(call) == null) {
			return AppServer.status(411);
		}
		if (order == null || !state(order).equals("1")) {
			return AppServer.status(803);
		}
		String id = order.getString("orderNum"), payWayUrl;
		if (call.param("payWay").equals("alipay")) {
			// Unlike Alipay's own order string, which its client checks for a sign and sign_type
			// field, the string built in this stub carries neither, so only a client that skips
			// that check accepts it.
			payWayUrl = "partner=\"mty\"&out_trade_no=\"" + id + "\"&subject=\"" + order.getString("roomName")
					+ "\"&total_fee=\"" + order.getString("priceNew") + "\"";
		} else if (call.param("payWay").equals("weixinpay")) {
			JSONObject req = new JSONObject().put("appid", "wxmty").put("partnerid", "mty").put("prepayid", "wx" + id)
					.put("package", "Sign=WXPay").put("noncestr", Long.toHexString(System.nanoTime()))
					.put("timestamp", "" + System.currentTimeMillis() / 1000);
			// The sign in this stub is only the hash code of the request's JSON; WeChat Pay's sign
			// is an MD5 or HMAC-SHA256 digest over the sorted fields and the merchant's key, so a
			// real WeChat client would not take it.
			payWayUrl = req.put("sign", Integer.toHexString(req.toString().hashCode())).toString();
		} else {
			return AppServer.status(805);
		}
		order.put("payWay", call.param("payWay"));
		return AppServer.status(200).put("orderId", id).put("payWayUrl", payWayUrl);
	}

	/** A pay result report: payStatus "1" makes an unpaid order paid and its coupon used. */
	private Object report(AppServer.Call call, JSONObject order) throws Exception {
		payReports.add(new JSONObject().put("orderId", call.param("orderId")).put("payStatus", call.param("payStatus")));
		if (order == null) {
			return AppServer.status(803);
		}
		if (call.param("payStatus").equals("1") && state(order).equals("1")) {
			order.put("state", "2");
			server.coupons.use(order.optString("couponId"));
		}
		return AppServer.status(200);
	}
}
