package com.view.pulltorefresh;

/**
 * 下拉与上拉刷新的回调
 */
public interface RefreshListener {
	// 在顶部下拉后松开
	public void onPullDownToRefresh();

	// 在底部上拉后松开（仅BOTH模式）
	public void onPullUpToRefresh();
}
