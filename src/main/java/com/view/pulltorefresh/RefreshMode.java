/*
 * BOTH lets PullGesture report a pull-up at the bottom; PULL_DOWN, its default, never does.
 */
package com.view.pulltorefresh;

/**
 * 刷新方式：只可下拉，或下拉和上拉都可以
 */
public enum RefreshMode {
	PULL_DOWN, BOTH
}
