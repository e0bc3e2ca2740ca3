package appserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in's user endpoints. Users are seeded from data/user.json; a device (the "token"
 * header, the app's device id) is signed in as one user at a time, and a user on one device at a
 * time: a login ends that user's session on every other device, which then answers 203.
 */
public final class UserApi {
	final AppServer server;
	/** The users by phone, each with its fields and password. */
	public final Map<String, JSONObject> byPhone = new LinkedHashMap<String, JSONObject>();
	/** Which user each device is signed in as: token -> phone. */
	public final Map<String, String> sessions = new HashMap<String, String>();
	/** Devices whose session a login on another device ended: token -> phone. */
	public final Map<String, String> ended = new HashMap<String, String>();
	/** The SMS code last sent to each phone, and the encryptCode issued with it. */
	public final Map<String, String> codes = new HashMap<String, String>();
	public final Map<String, String> encryptCodes = new HashMap<String, String>();
	/** Uploaded head pictures by userId (the decoded bytes of the "head" field). */
	public final Map<String, byte[]> heads = new HashMap<String, byte[]>();
	/** Feedback texts as sent, with the phone of the sender ("" when signed out) in front. */
	public final List<String> feedback = new ArrayList<String>();
	private final JSONObject shareApp;
	private final Random random = new Random();

	UserApi(AppServer server) throws Exception {
		this.server = server;
		JSONObject seed = AppServer.seed("user");
		JSONArray users = seed.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			byPhone.put(users.getJSONObject(i).getString("phone"), users.getJSONObject(i));
		}
		shareApp = seed.getJSONObject("shareApp");
		server.route("user/center", this::center);
		server.route("user/sendCode", this::sendCode);
		server.route("user/login", this::login);
		server.route("user/update", this::update);
		server.route("user/resetPassword", this::resetPassword);
		server.route("user/updatePassword", this::updatePassword);
		server.route("user/logout", call -> {
			sessions.remove(call.token);
			ended.remove(call.token);
			return AppServer.status(200);
		});
		server.route("user/shareApp", call -> AppServer.status(200).put("titile", shareApp.getString("titile"))
				.put("content", shareApp.getString("content")).put("url", server.url(shareApp.getString("url"))));
		server.route("user/feedback", this::feedback);
		server.route("user/head/", call -> heads.get(call.path.substring("user/head/".length()).replace(".jpg", "")));
	}

	/** {phone, codeType}: "1" signs in (an unknown phone becomes a new user), "2" resets a password (known phones only). */
	private Object sendCode(AppServer.Call call) throws Exception {
		String phone = call.param("phone");
		if (!phone.matches("1\\d{10}")) {
			return AppServer.status(305);
		}
		if (call.param("codeType").equals("2") && !byPhone.containsKey(phone)) {
			return AppServer.status(409);
		}
		// No SMS is sent in this stub: the code is only kept in codes and is not in the reply, so
		// a test that has to log in reads it from there.
		String code = String.format("%06d", random.nextInt(1000000));
		String encryptCode = Long.toHexString(random.nextLong());
		codes.put(phone, code);
		encryptCodes.put(phone, encryptCode);
		return AppServer.status(200).put("encryptCode", encryptCode).put("requestTime", Long.toString(System.currentTimeMillis()));
	}

	/** 0 when the code and encryptCode are those last sent to phone (a code serves once), else 702. */
	private int checkCode(AppServer.Call call, String phone) {
		if (!codes.containsKey(phone) || !codes.get(phone).equals(call.param("code"))
				|| !encryptCodes.get(phone).equals(call.param("encryptCode"))) {
			return 702;
		}
		codes.remove(phone);
		return 0;
	}

	/** {secret, username, logintype}: "1" with code, encryptCode, requestTime; "2" with password. Signs the device in. */
	private Object login(AppServer.Call call) throws Exception {
		String phone = call.param("username");
		JSONObject user = byPhone.get(phone);
		if (call.param("logintype").equals("2")) {
			if (user == null) {
				return AppServer.status(409);
			}
			if (user.optString("password").equals("")) {
				return AppServer.status(215);
			}
			if (!user.optString("password").equals(call.param("password"))) {
				return AppServer.status(304);
			}
		} else {
			int refused = checkCode(call, phone);
			if (refused != 0) {
				return AppServer.status(refused);
			}
			if (user == null) {
				user = new JSONObject().put("userId", Integer.toString(byPhone.size() + 1)).put("phone", phone).put("password", "")
						.put("name", "").put("nickName", "").put("userHead", "").put("sex", "").put("birthday", "")
						.put("userType", "1").put("role", "1").put("signature", "").put("renzheng", "0");
				byPhone.put(phone, user);
			}
		}
		login(call.token, phone);
		return AppServer.status(200);
	}

	/** {uName, nickName, birthday, head (base64 or ""), sex, signature} for the signed-in user. */
	private Object update(AppServer.Call call) throws Exception {
		JSONObject user = user(call);
		if (user == null) {
			return signedOut(call);
		}
		user.put("name", call.param("uName")).put("nickName", call.param("nickName")).put("birthday", call.param("birthday"))
				.put("sex", call.param("sex")).put("signature", call.param("signature"));
		if (!call.param("head").equals("")) {
			heads.put(user.getString("userId"), Base64.getMimeDecoder().decode(call.param("head")));
			user.put("userHead", server.url("user/head/" + user.getString("userId") + ".jpg"));
		}
		return AppServer.status(200);
	}

	/** {username, code, encryptCode, requestTime, password, password1}: a new password by SMS code. */
	private Object resetPassword(AppServer.Call call) throws Exception {
		String phone = call.param("username");
		if (!byPhone.containsKey(phone)) {
			return AppServer.status(409);
		}
		int refused = checkCode(call, phone);
		if (refused != 0) {
			return AppServer.status(refused);
		}
		if (call.param("password").equals("") || !call.param("password").equals(call.param("password1"))) {
			return AppServer.status(205);
		}
		byPhone.get(phone).put("password", call.param("password"));
		return AppServer.status(200);
	}

	/** {oldpass, pass1, pass2}: the signed-in user's new password. */
	private Object updatePassword(AppServer.Call call) throws Exception {
		JSONObject user = user(call);
		if (user == null) {
			return signedOut(call);
		}
		if (!user.optString("password").equals(call.param("oldpass"))) {
			return AppServer.status(704);
		}
		if (call.param("pass1").equals("") || !call.param("pass1").equals(call.param("pass2"))) {
			return AppServer.status(205);
		}
		user.put("password", call.param("pass1"));
		return AppServer.status(200);
	}

	/** {content}: stored; an empty text is refused. */
	private Object feedback(AppServer.Call call) {
		if (call.param("content").trim().equals("")) {
			return AppServer.status(205);
		}
		String phone = sessions.get(call.token);
		feedback.add((phone == null ? "" : phone) + ":" + call.param("content"));
		return AppServer.status(200);
	}

	/** The user the call's device is signed in as, or null. */
	public JSONObject user(AppServer.Call call) {
		String phone = sessions.get(call.token);
		return phone == null ? null : byPhone.get(phone);
	}

	/** 203 for a device whose session a login elsewhere ended, else 411: no one is signed in. */
	private JSONObject signedOut(AppServer.Call call) {
		return AppServer.status(ended.containsKey(call.token) ? 203 : 411);
	}

	/** Signs a device in as the user with this phone, and out of it every other device. */
	public void login(String token, String phone) {
		for (Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, String> session = it.next();
			if (session.getValue().equals(phone) && !session.getKey().equals(token)) {
				ended.put(session.getKey(), phone);
				it.remove();
			}
		}
		ended.remove(token);
		sessions.put(token, phone);
	}

	/** One endpoint for the user, their orders and their coupons, told apart by the flags order and discount. */
	private Object center(AppServer.Call call) throws Exception {
		if (ended.containsKey(call.token)) {
			return AppServer.status(203);
		}
		if (call.param("order").equals("true")) {
			return server.orders.userOrders(call);
		}
		if (call.param("discount").equals("true")) {
			return server.coupons.userCoupons(call);
		}
		JSONObject user = user(call);
		if (user == null) {
			return signedOut(call);
		}
		JSONObject info = new JSONObject(user.toString());
		info.remove("password");
		return AppServer.status(200).put("user", info);
	}
}
