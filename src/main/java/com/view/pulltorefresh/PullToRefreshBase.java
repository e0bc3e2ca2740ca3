/*
 * Lets callbacks reach the scrollable view and end the refresh state without knowing the concrete
 * view class.
 */
package com.view.pulltorefresh;

/**
 * 可下拉刷新的View，V为其中可滚动的View
 */
public interface PullToRefreshBase<V> {
	public V getRefreshableView();

	public void onRefreshComplete();
}
