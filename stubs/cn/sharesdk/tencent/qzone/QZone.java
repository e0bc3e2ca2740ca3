// Stand-in for ShareSDK's QZone platform: a Platform named NAME (see Platform for what share does).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone() {
		super(NAME);
	}
}
