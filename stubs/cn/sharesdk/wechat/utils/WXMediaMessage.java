// Stand-in for the WeChat message that ShareSDK hands to WechatHandlerActivity: its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public IMediaObject mediaObject;

	/** The kinds of content a message can carry. */
	public interface IMediaObject {
	}
}
