// Stand-in for the WeChat SDK's request base (what the app sends to WeChat).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
