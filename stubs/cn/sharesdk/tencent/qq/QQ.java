// Stand-in for ShareSDK's QQ platform: a Platform named NAME (see Platform for what share does).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
	public static final String NAME = "QQ";

	public QQ() {
		super(NAME);
	}
}
