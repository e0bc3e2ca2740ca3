/*
 * Feeds each touch to a PullGesture, with edge flags worked out from the visible children. The
 * release prompt shows while a pull is pending; on release the refreshing prompt shows and the
 * RefreshListener is called. The prompt stays until onRefreshComplete or resetState clears it.
 */
package com.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新的列表。列表头部固定有一行刷新提示，所以数据项从位置1开始。
 */
public class PullToRefreshListView extends ListView implements PullToRefreshBase<ListView> {
	private final PullGesture gesture = new PullGesture();
	private final PullToRefreshConfig config = new PullToRefreshConfig();
	private RefreshListener listener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER);
		config.iconView = new ImageView(context);
		// Both views must be on the config before show is called, or show would do nothing.
		config.labelView = new TextView(context);
		header.addView(config.iconView);
		header.addView(config.labelView);
		config.show("");
		// The header is not selectable, so taps on the prompt row give no item click.
		addHeaderView(header, null, false);
	}

	public void setMode(RefreshMode mode) {
		gesture.mode = mode;
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	public PullToRefreshConfig getRefreshConfig() {
		return config;
	}

	@Override
	public ListView getRefreshableView() {
		return this;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int count = getChildCount();
		// An empty list counts as being at both edges; otherwise the header at position 0 must be
		// first, with its top not scrolled above the edge.
		boolean atTop = count == 0 || getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0;
		boolean atBottom = count == 0 || getLastVisiblePosition() == getCount() - 1
				&& getChildAt(count - 1).getBottom() <= getHeight();
		// The threshold is an eighth of the height, for example 100 px on an 800 px list.
		int pull = gesture.onTouch(ev, atTop, atBottom, getHeight() / 8);
		if (gesture.pulling != PullGesture.NONE) {
			config.show(config.releaseLabel);
		}
		if (pull == PullGesture.PULL_DOWN || pull == PullGesture.PULL_UP) {
			config.show(config.refreshingLabel);
			if (listener != null) {
				if (pull == PullGesture.PULL_DOWN) {
					listener.onPullDownToRefresh();
				} else {
					listener.onPullUpToRefresh();
				}
			}
		}
		// The event always reaches ListView as well, so scrolling and clicks keep working during a
		// pull.
		return super.onTouchEvent(ev);
	}

	/**
	 * 只显示刷新中的提示，不回调
	 */
	public void setRefreshing() {
		// Marking the gesture as refreshing blocks new pulls until onRefreshComplete.
		gesture.refreshing = true;
		config.show(config.refreshingLabel);
	}

	@Override
	public void onRefreshComplete() {
		gesture.refreshing = false;
		config.show("");
	}

	public void resetState() {
		onRefreshComplete();
	}
}
