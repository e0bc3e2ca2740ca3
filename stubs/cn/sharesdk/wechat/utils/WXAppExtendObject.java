// Stand-in for the WeChat app-extension content: the extra info an app put in a shared message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;
}
