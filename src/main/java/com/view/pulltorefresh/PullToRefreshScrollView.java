/*
 * Follows the list view's gesture flow, with the edges taken from the scroll position, but it has
 * no prompt row: its config gets no views. A pull-down calls both listeners that are set, while a
 * pull-up only reaches the RefreshListener.
 */
package com.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可下拉刷新的ScrollView，内容是它在布局里的子View
 */
public class PullToRefreshScrollView extends ScrollView implements PullToRefreshBase<ScrollView> {
	private final PullGesture gesture = new PullGesture();
	private final PullToRefreshConfig config = new PullToRefreshConfig();
	private RefreshListener listener;
	private OnRefreshListener<ScrollView> onRefreshListener;

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMode(RefreshMode mode) {
		gesture.mode = mode;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener<ScrollView> listener) {
		this.onRefreshListener = listener;
	}

	public PullToRefreshConfig getRefreshConfig() {
		return config;
	}

	@Override
	public ScrollView getRefreshableView() {
		return this;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 拖动从子View开始时也要看到按下的位置
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// For ACTION_DOWN the edge flags and threshold are not used; only the start y is
			// recorded and any pending pull is cleared.
			gesture.onTouch(ev, true, true, 0);
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean atTop = getScrollY() == 0;
		// It is at the bottom once the child's bottom is within the visible range; with no child,
		// both edges hold.
		boolean atBottom = getChildCount() == 0 || getChildAt(0).getBottom() <= getScrollY() + getHeight();
		int pull = gesture.onTouch(ev, atTop, atBottom, getHeight() / 8);
		if (pull == PullGesture.PULL_DOWN) {
			if (listener != null) {
				listener.onPullDownToRefresh();
			}
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh(this);
			}
		} else if (pull == PullGesture.PULL_UP && listener != null) {
			listener.onPullUpToRefresh();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onRefreshComplete() {
		// Only clears the gesture flag; there is no prompt to reset.
		gesture.refreshing = false;
	}
}
