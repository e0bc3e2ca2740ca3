/*
 * A ScrollView that never intercepts move events, so moves reach its children first. It still adds
 * up how far each gesture travels on each axis, and resets those totals on down.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LesogoScrollView extends ScrollView {

	public LesogoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private float totalDy;
	private float totalDx;
	private float lastX, lastY;

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			float dx = Math.abs(x - lastX);
			float dy = Math.abs(y - lastY);
			totalDx += dx;
			totalDy += dy;
			lastX = x;
			lastY = y;
			return false;

		case MotionEvent.ACTION_DOWN:
			totalDy = totalDx = 0;
			lastX = event.getX();
			lastY = event.getY();
		}

		// Down and all other actions still go through ScrollView's normal interception.
		return super.onInterceptTouchEvent(event);
	}
}
