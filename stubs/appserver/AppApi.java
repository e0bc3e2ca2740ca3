package appserver;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's app endpoints: the version check and the push binding of a device.
 */
public final class AppApi {
	final AppServer server;
	/** The newest version and the oldest one still allowed; older than minVersion means a forced update. */
	public String latestVersion, minVersion, apkPath, explan;
	/** The push binding of each device (token): pushCode, channelId and the device fields. */
	public final Map<String, Map<String, String>> pushDevices = new HashMap<String, Map<String, String>>();

	AppApi(AppServer server) {
		this.server = server;
		JSONObject latest = AppServer.seed("app").optJSONObject("latest");
		latestVersion = latest.optString("version");
		minVersion = latest.optString("minVersion");
		apkPath = latest.optString("apk");
		explan = latest.optString("explan");
		server.route("app/version", this::version);
		server.route("app/pushBind", this::pushBind);
		server.route("apk/", this::apk);
	}

	/** The update's APK file: bytes made from its path, for the path the version check gave. */
	private Object apk(AppServer.Call call) throws Exception {
		if (!call.path.equals(apkPath)) {
			return null;
		}
		byte[] name = call.path.getBytes("UTF-8");
		byte[] file = new byte[48 * 1024];
		for (int i = 0; i < file.length; i++) {
			file[i] = name[i % name.length];
		}
		return file;
	}

	/** {pushCode, channelId, device_system, system_version, mobile_factory}: remembers the device's binding. */
	private Object pushBind(AppServer.Call call) {
		if (call.param("pushCode").equals("") || call.param("channelId").equals("")) {
			return AppServer.status(205);
		}
		pushDevices.put(call.token, call.params);
		return AppServer.status(200);
	}

	/** {deviceType, market, version}: update "true" with the download address when version is older than the newest. */
	private Object version(AppServer.Call call) throws Exception {
		String version = call.param("version");
		boolean older = compare(version, latestVersion) < 0;
		return AppServer.status(200)
				.put("update", older ? "true" : "false")
				.put("url", older ? server.url(apkPath) : "")
				.put("action", compare(version, minVersion) < 0 ? "force" : "")
				.put("explan", older ? explan : "");
	}

	/** Compares dotted version names part by part as numbers. */
	static int compare(String a, String b) {
		String[] pa = a.split("\\."), pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int x = i < pa.length ? number(pa[i]) : 0, y = i < pb.length ? number(pb[i]) : 0;
			if (x != y) {
				return x < y ? -1 : 1;
			}
		}
		return 0;
	}

	private static int number(String part) {
		try {
			return Integer.parseInt(part.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
