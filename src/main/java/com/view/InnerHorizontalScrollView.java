/*
 * A horizontal scroll view meant to sit inside the vertical ScrollView held in parentScrollView.
 * On each move it asks that parent not to intercept. When the content is already at the edge in
 * the direction of travel, it returns false without scrolling. With no parent set, it behaves like
 * a plain HorizontalScrollView.
 */
package com.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.valroza.mty.Mty_Application;

public class InnerHorizontalScrollView extends HorizontalScrollView {

	public ScrollView parentScrollView;

	public InnerHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int downX;// 按下的x坐标
	int currentX;// 当前的x坐标
	private int lastScrollX = 0;
	int threshold = 10;
	Handler handler = new Handler();

	// 告诉parent不要拦截事件
	private void requestParentDisallow() {
		if (this.parentScrollView != null) {
			parentScrollView.requestDisallowInterceptTouchEvent(true);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = false;
		if (parentScrollView == null) {
			Mty_Application.debugLog();
			intercepted = super.onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// This down position is the reference for the first move in onTouchEvent.
			downX = (int) ev.getX();
			intercepted = super.onInterceptTouchEvent(ev);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Up is never intercepted, so it reaches the child under the finger.
			Mty_Application.debugLog();
			intercepted = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			Mty_Application.debugLog();
			intercepted = super.onInterceptTouchEvent(ev);
		} else {
			intercepted = super.onInterceptTouchEvent(ev);
		}

		return intercepted;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Needs at least one child; differ is 0 when the view is scrolled fully to the right end.
		int differ = getChildAt(getChildCount()-1).getRight()-(getWidth()+getScrollX());
		if (differ == 0) {
			String scrollLog = "返回24=" + l + "*" + t + "*" + oldl + "*" + oldt + "**";
			Mty_Application.debugLog();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		// child is used only on moves with a parent set, and there it must exist.
		View child = getChildAt(0);

		// 如果是MOVE的情况
		if (parentScrollView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
			Mty_Application.debugLog();
			// 判断当前滑动的方向和是否达到边界，到达边界时不处理该事件
			int scrollX = child.getMeasuredWidth() - getMeasuredWidth();
			int nowScrollx = getScrollX();

			currentX = (int) ev.getX();
			// <=0为已经到左边界,需要request

			// 左滑动
			if (downX < currentX) {
				// 如果nowScrollx <= 0, 说明已经达到最左边了
				if (nowScrollx <= 0) {
					requestParentDisallow();
					Mty_Application.debugLog();
					return handled;
				} else {
					requestParentDisallow();
					Mty_Application.debugLog();
				}

			}
			// 右滑动
			else if (downX > currentX) {
				// 如果nowScrollx >= scrollX, 说明已经达到最右边了
				if (nowScrollx >= scrollX) {
					requestParentDisallow();
					Mty_Application.debugLog();
					return handled;
				} else {
					requestParentDisallow();
					Mty_Application.debugLog();
				}
			}
			// Each move becomes the reference for the next one, so direction compares consecutive
			// events.
			downX = currentX;
		}
		handled = super.onTouchEvent(ev);
		return handled;
	}
}
