/*
 * Touch listener that consumes every event by returning true, so the view it is attached to never
 * receives touches through its own handling.
 */
package com.valroza.mty.activitys.user;

import android.view.MotionEvent;
import android.view.View;

final class CouponTouchBlocker implements android.view.View.OnTouchListener {
    final UserCouponActivity activity;

    CouponTouchBlocker(UserCouponActivity usercouponactivity) {
        super();
        activity = usercouponactivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        return true;
    }

}
