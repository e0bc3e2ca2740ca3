/*
 * A HorizontalScrollView whose onScrollChanged builds a log line from the new and old scroll
 * offsets, the screen width less 20dp and that width divided by seven, then calls the application
 * debug logger. A ScrollCallback can be stored, and a debug branch reads the last child's right
 * edge, the view width and the current scroll offset.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

public class Mty_HorizontalScrollView extends HorizontalScrollView{
	private boolean scrollDebug = false;
	private ScrollCallback scrollListener;
	
	public Mty_HorizontalScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	public Mty_HorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Super runs first, so HorizontalScrollView's own scroll handling is done before the
		// logging.
		super.onScrollChanged(l, t, oldl, oldt);
		String scrollLog = "返回=" + l + "*" + t + "*" + oldl + "*" + oldt + "*" + (Mty_Application.screenWidth-CommonUtils.dpToPx(getContext(), 20)) + "*" + (Mty_Application.screenWidth-CommonUtils.dpToPx(getContext(), 20))/7f;
		Mty_Application.debugLog();
		if (scrollListener != null) {
			ScrollCallback callback = scrollListener;
		}
		if (scrollDebug) {
			View contentView = getChildAt(getChildCount()-1);
			int scrollViewMeasuredWidth = this.getWidth();//ScrollView宽度
			int measuredWidth = contentView.getRight();// 子View的右边界
			int scrollX = this.getScrollX();// 滑动的距离
		}
	}
	
}
