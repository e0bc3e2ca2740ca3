/*
 * Shows sharing as a full-page platform list: show keeps the context on the manager, then opens a
 * PlatformListPage tied to that manager.
 */
package com.valroza.mty.share.styles.classic;

import android.content.Context;

import com.valroza.mty.share.ShareManager;

/**
 * 经典样式：平台列表铺在一个全屏页面上
 */
public final class ClassicShareStrategy extends ShareManager {

	public ClassicShareStrategy() {
	}

	@Override
	public void show(Context context) {
		this.context = context;
		new PlatformListPage(this).show(context, null);
	}
}
