/*
 * Also passes each touch on a password screen view to the activity's scrollView.
 */
package com.valroza.mty.activitys;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

/**
 * 触摸监听
 */
final class PasswordTouchListener implements View.OnTouchListener {
    final UpdataPassWordActivity activity;

    PasswordTouchListener(UpdataPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Mty_Application.debugLog();
        activity.scrollView.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
