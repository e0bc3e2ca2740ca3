/*
 * Fills ShareSDK share parameters for one poster: title, label text, link and a fixed local image
 * path under the app storage directory. fillShareParams compares the target platform's name with
 * five known platforms and sets only the fields that platform uses. For any other platform the
 * params are left untouched.
 */
package com.valroza.mty.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.valroza.mty.Mty_Application;

public final class ShareContentSetter implements ShareParamsFiller {
	// 标题text
	private String title;
	// 内容text
	private String text;
	// 超链接url
	private String url;
	// 本地图片地址
	private String imageUrl;

	public ShareContentSetter(String posterTitle, String posterLabel, String posterUrl) {
		// Every instance uses the same image path, whatever the poster.
		imageUrl = Mty_Application.storageDir + "SHARE/mty_share.png";
		title = posterTitle;
		text = posterLabel;
		url = posterUrl;
	}

	public final void fillShareParams(Platform target, Platform.ShareParams params) {
		if (target.getName().equals(QZone.NAME)) {
			params.setText(this.text);
			params.setTitle(this.title);
			params.setTitleUrl(this.url);
			params.setSite("示例站点");
			params.setImageUrl(this.imageUrl);
			params.setSiteUrl(this.url);
		}
		if (target.getName().equals(QQ.NAME)) {
			params.setText(this.text);
			params.setTitle(this.title);
			params.setTitleUrl(this.url);
			params.setImagePath(this.imageUrl);
		}
		if (target.getName().equals(Wechat.NAME)) {
			params.setText(this.text);
			// Both WeChat targets use the same share type, 4, together with setUrl.
			params.setShareType(4);
			params.setTitle(this.title);
			params.setImagePath(this.imageUrl);
			params.setUrl(this.url);
		}
		if (target.getName().equals(WechatMoments.NAME)) {
			params.setShareType(4);
			// title 对应朋友圈标题文字
			params.setTitle(this.text);
			params.setImagePath(this.imageUrl);
			params.setUrl(this.url);
		}
		// Weibo gets the link appended to the label after one space, so label Sale with url X
		// gives the text "Sale X".
		if (target.getName().equals(SinaWeibo.NAME)) {
			// text 对应微博文本
			params.setText(this.text + " " + this.url);
			params.setImagePath(this.imageUrl);
			params.setUrl(this.url);
		}

	}
}
