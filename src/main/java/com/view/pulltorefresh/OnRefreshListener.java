/*
 * A single-callback variant that receives the PullToRefreshBase that fired, so one listener can
 * serve several views.
 */
package com.view.pulltorefresh;

/**
 * 下拉刷新的回调，带上发起刷新的View
 */
public interface OnRefreshListener<V> {
	public void onRefresh(PullToRefreshBase<V> refreshView);
}
