/*
 * Forwards every touch on the view it is attached to into the activity's scroll view.
 */
package com.valroza.mty.activitys;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

final class ForgetPassWordTouchListener implements View.OnTouchListener {
    
    final ForgetPassWordActivity activity;
    
    ForgetPassWordTouchListener(ForgetPassWordActivity a) {
        activity = a;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Mty_Application.debugLog();
        activity.scrollView.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched view still gets it as well.
        return false;
    }

}
