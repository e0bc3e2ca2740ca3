/*
 * Base class for share panel styles: a subclass's show lists the platforms, and dispatch shares to
 * the one chosen. Sharing goes ahead only when ready is set, content is present and the platform
 * is one of five supported ones; otherwise a failure toast is posted unless silentMode is on.
 */
package com.valroza.mty.share;

import android.content.Context;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分享面板的样式基类：ShareHelper 把内容、监听和开关交给它，由子类显示平台列表
 */
public abstract class ShareManager {
	boolean silentMode = false;
	boolean callbackEnabled = true;
	boolean ready = false;
	ArrayList hooks = new ArrayList();
	HashMap extras = new HashMap();
	PlatformActionListener actionListener;
	ShareParamsFiller content;
	protected Context context;

	/** 显示平台列表 */
	public abstract void show(Context context);

	/** 分享到选中的平台 */
	void dispatch(Platform platform) {
		if (!canShare(platform)) {
			if (!silentMode) {
				// The Handler binds to the calling thread's Looper, so dispatch must run on a
				// thread that has one, such as the main thread.
				new Handler(new ToastCallback(this, "分享失败")).sendEmptyMessage(0);
			}
			return;
		}
		Platform.ShareParams params = buildParams(platform);
		// With callbackEnabled false, no listener is attached, so the listener passed through
		// ShareHelper never hears the outcome.
		if (callbackEnabled) {
			platform.setPlatformActionListener(actionListener);
		}
		platform.share(params);
	}

	boolean canShare(Platform platform) {
		return ready && content != null && isSupported(platform);
	}

	Platform.ShareParams buildParams(Platform platform) {
		Platform.ShareParams params = new Platform.ShareParams();
		// content is used here without a null test, so callers check canShare first, as dispatch
		// and SharePage.createShareParams both do.
		content.fillShareParams(platform, params);
		return params;
	}

	// ShareContentSetter 填写的五个平台
	static boolean isSupported(Platform platform) {
		String name = platform.getName();
		return name.equals(QZone.NAME) || name.equals(QQ.NAME) || name.equals(Wechat.NAME)
				|| name.equals(WechatMoments.NAME) || name.equals(SinaWeibo.NAME);
	}
}
