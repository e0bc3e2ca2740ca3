// Stand-in for ShareSDK's SinaWeibo platform: a Platform named NAME (see Platform for what share does).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
	public static final String NAME = "SinaWeibo";

	public SinaWeibo() {
		super(NAME);
	}
}
