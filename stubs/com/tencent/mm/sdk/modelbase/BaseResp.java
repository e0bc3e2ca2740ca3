// Stand-in for the WeChat SDK's response (what WeChat answers the app): the request type it
// answers (5 = payment) and an error code (0 = success).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
	public int errCode;
	private final int type;

	public BaseResp(int type, int errCode) {
		this.type = type;
		this.errCode = errCode;
	}

	public int getType() {
		return type;
	}
}
