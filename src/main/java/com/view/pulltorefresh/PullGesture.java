/*
 * Holds one gesture's state across calls. ACTION_DOWN records the start y, each move recomputes
 * the pending direction, and ACTION_UP returns that direction and sets refreshing, which only the
 * owning view clears.
 */
package com.view.pulltorefresh;

import android.view.MotionEvent;

/**
 * 列表和滚动视图共用的拖动判断：在顶部向下或（BOTH模式）在底部向上拖过一定距离后松开，即触发刷新。
 * 刷新中不再触发，直到onRefreshComplete。
 */
final class PullGesture {
	static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;
	RefreshMode mode = RefreshMode.PULL_DOWN;
	boolean refreshing;
	float downY;
	int pulling = NONE;

	/**
	 * 返回松开时应触发的方向，其余情况返回NONE
	 */
	int onTouch(MotionEvent ev, boolean atTop, boolean atBottom, int threshold) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = NONE;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (refreshing) {
				pulling = NONE;
			} else if (dy > threshold && atTop) {
				pulling = PULL_DOWN;
			} else if (dy < -threshold && atBottom && mode == RefreshMode.BOTH) {
				pulling = PULL_UP;
			} else if (Math.abs(dy) <= threshold) {
				pulling = NONE;
			}
			break;
		case MotionEvent.ACTION_UP:
			int result = pulling;
			pulling = NONE;
			if (result != NONE) {
				refreshing = true;
			}
			return result;
		case MotionEvent.ACTION_CANCEL:
			pulling = NONE;
			break;
		}
		return NONE;
	}
}
