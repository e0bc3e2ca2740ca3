/*
 * Passes each touch on its view to the login screen's scrollView as well, and returns false so the
 * view's own touch handling also runs.
 */
package com.valroza.mty.activitys.user;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

final class LoginTouchListener implements android.view.View.OnTouchListener {
	final UserLoginActivity activity;

	LoginTouchListener(UserLoginActivity userloginactivity) {
		super();
		activity = userloginactivity;
	}
	public final boolean onTouch(View view, MotionEvent motionevent) {
		
		Mty_Application.debugLog();
		activity.scrollView.onTouchEvent(motionevent);
		return false;
	}
}
