/*
 * onInterceptTouchEvent decides from the down point and the current x whether a swipe has begun.
 * Once it returns true, onTouchEvent moves the first child and settles the gesture on release.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑返回的容器：attachToActivity把窗口的内容移进来；从左边缘向右拖过三分之一屏宽时关闭Activity，
 * 不够时内容回到原处。setEnabled(false)时不拦截触摸。
 */
public class SwipeBackLayout extends FrameLayout {
	private Activity activity;
	private float downX;
	private boolean dragging;

	public SwipeBackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void attachToActivity(Activity activity) {
		this.activity = activity;
		// Call once, after the activity's content is set: the decor's first child moves under this
		// layout, and this layout becomes the decor's child. The activity that release finishes is
		// set only here.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!isEnabled()) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 只从屏幕左边缘开始的右拖才算返回手势
			dragging = downX < getWidth() / 10 && ev.getX() - downX > getWidth() / 20;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		float offset = Math.max(0, ev.getX() - downX);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			getChildAt(0).setTranslationX(offset);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			// At 1080 px wide the threshold is 360, so releasing at an offset of 300 slides the
			// content back.
			if (offset > getWidth() / 3) {
				activity.finish();
			} else {
				getChildAt(0).setTranslationX(0);
			}
			break;
		}
		return true;
	}
}
