// Stand-in for ShareSDK, a sign-in and share service that can't be reached from here.
// getPlatformList() returns the five platforms the app names (one instance each per process);
// their share() reports failure unless a test's own call to setShareSucceeds(true) makes it
// report success (default: false). init, stop and the cookie switch do nothing.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
	private static Platform[] platforms;
	static volatile boolean shareSucceeds;

	public static void initSDK(Context appContext) {
	}

	public static void stopSDK(Context appContext) {
	}

	public static synchronized Platform[] getPlatformList() {
		if (platforms == null) {
			platforms = new Platform[] { new QZone(), new QQ(), new Wechat(), new WechatMoments(), new SinaWeibo() };
		}
		// Each call gets a new array holding the same instances, so a caller may reorder it
		// freely.
		return platforms.clone();
	}

	public static void removeCookieOnAuthorize(boolean remove) {
	}

	/** Test switch: whether Platform.share reports success (true) or failure (false, the default). */
	public static void setShareSucceeds(boolean succeeds) {
		shareSucceeds = succeeds;
	}
}
