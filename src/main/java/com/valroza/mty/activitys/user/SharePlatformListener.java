/*
 * Turns each share outcome from the share SDK into a toast: cancelled, succeeded or failed; the
 * platform, action, result map and error are not looked at.
 */
package com.valroza.mty.activitys.user;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tools.MyToast;

import java.util.HashMap;

final class SharePlatformListener implements PlatformActionListener{
	final User_Center_Activity activity;

	SharePlatformListener(User_Center_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		new MyToast(activity, "取消分享", 1000);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap result) {
		new MyToast(activity, "分享成功", 1000);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		new MyToast(activity, "分享失败", 1000);
	}

}
