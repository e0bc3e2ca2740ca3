/*
 * Consumes every touch on the view it is attached to by returning true, so none reaches that
 * view's own handling.
 */
package com.valroza.mty.activitys.user;

import android.view.MotionEvent;
import android.view.View;

final class OrderTouchBlocker implements android.view.View.OnTouchListener {
	final UserOrderActivity activity;

	OrderTouchBlocker(UserOrderActivity userorderactivity) {
		super();
		activity = userorderactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		return true;
	}
}
