/*
 * Passes each touch on its view to the edit screen's scrollView as well, and returns false so the
 * touched view's own handling still runs.
 */
package com.valroza.mty.activitys.user;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

final class EditInfoTouchListener implements android.view.View.OnTouchListener {
	final UserEditInfoActivity activity;

	EditInfoTouchListener(UserEditInfoActivity usereditinfoactivity) {
		super();
		activity = usereditinfoactivity;
	}
	public final boolean onTouch(View view, MotionEvent motionevent) {
		Mty_Application.debugLog();
		activity.scrollView.onTouchEvent(motionevent);
		return false;
	}
}
