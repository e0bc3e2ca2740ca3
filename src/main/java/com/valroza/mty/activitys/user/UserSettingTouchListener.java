/*
 * Passes each touch on the view to the activity's scrollView too, and returns false so the touched
 * view still handles the event.
 */
package com.valroza.mty.activitys.user;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

final class UserSettingTouchListener implements View.OnTouchListener{
	final UserSettingActivity activity;
    UserSettingTouchListener(UserSettingActivity activity)
    {
        this.activity = activity;
    }
    
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        Mty_Application.debugLog();
        activity.scrollView.onTouchEvent(motionevent);
        return false;
    }
}
