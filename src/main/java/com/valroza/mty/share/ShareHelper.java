/*
 * Collects the share content and the result listener; show then copies them, together with the
 * ready flag, into the ShareManager returned for ShareStyle code 0 and opens its panel. prepare
 * must run before show, or the copied ready flag stays false and every dispatch fails.
 */
package com.valroza.mty.share;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * 一键分享：保存分享内容和结果监听，show 时交给 ShareStyle 的面板显示
 */
public final class ShareHelper {
	private ShareParamsFiller content;
	private PlatformActionListener listener;
	private boolean ready = false;

	public void setShareContent(ShareParamsFiller content) {
		this.content = content;
	}

	public void setShareListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** 内容和监听设好后调用 */
	public void prepare() {
		ready = true;
	}

	public void show(Context context) {
		ShareManager manager = ShareStyle.fromCode(0).getStrategy();
		manager.content = content;
		manager.actionListener = listener;
		manager.ready = ready;
		manager.silentMode = false;
		manager.callbackEnabled = true;
		manager.show(context);
	}
}
