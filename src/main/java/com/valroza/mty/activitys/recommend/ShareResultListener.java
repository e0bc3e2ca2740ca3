/*
 * Reports the outcome of a share through the cn.sharesdk callback as a toast with duration 1000:
 * cancelled, succeeded or failed. The platform, action code and result map are not examined.
 */
package com.valroza.mty.activitys.recommend;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.tools.MyToast;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener{

	final MerchantsDetailsActivity activity;
	
	ShareResultListener(MerchantsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		new MyToast(activity.context, "取消分享", 1000);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		new MyToast(activity.context, "分享成功", 1000);
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		new MyToast(activity.context, "分享失败", 1000);
	}

}
