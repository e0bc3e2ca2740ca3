/*
 * A single no-argument method, so the callback learns only that a draw ended, not what was drawn.
 */
package com.view;

/**
 * ClipView 每次绘制完裁剪框后回调
 */
public interface ClipDrawCallback {
	public void onDrawFinished();
}
