/*
 * A plain holder whose fields the refresh views read directly. labelView and iconView are filled
 * in only by a view that has a prompt row; otherwise they stay null, and show and the icon update
 * do nothing.
 */
package com.view.pulltorefresh;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 刷新提示的文字与图标；有提示行时（列表）随状态显示在其中
 */
public final class PullToRefreshConfig {
	String pullDownLabel = "下拉刷新";
	String pullUpLabel = "上拉加载更多";
	String releaseLabel = "松开刷新";
	String refreshingLabel = "正在刷新...";
	String lastUpdatedLabel = "";
	Drawable loadingDrawable;
	TextView labelView;
	ImageView iconView;

	public void setPullLabel(String label) {
		pullDownLabel = label;
		pullUpLabel = label;
	}

	public void setPullDownLabel(String label) {
		pullDownLabel = label;
	}

	public void setPullUpLabel(String label) {
		pullUpLabel = label;
	}

	public void setReleaseLabel(String label) {
		releaseLabel = label;
	}

	public void setRefreshingLabel(String label) {
		refreshingLabel = label;
	}

	public void setLastUpdatedLabel(String label) {
		lastUpdatedLabel = label;
	}

	public void setLoadingDrawable(Drawable drawable) {
		loadingDrawable = drawable;
		// Before an icon view exists, the drawable is only stored.
		if (iconView != null) {
			iconView.setImageDrawable(drawable);
		}
	}

	/**
	 * 提示行显示某个状态的文字，空文字时隐藏
	 */
	void show(String label) {
		if (labelView != null) {
			labelView.setText(label);
			// Both null and the empty string hide the row rather than leave a blank line.
			labelView.setVisibility(label == null || label.equals("") ? View.GONE : View.VISIBLE);
		}
	}
}
