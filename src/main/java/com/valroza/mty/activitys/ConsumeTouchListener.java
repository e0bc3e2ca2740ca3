/*
 * Swallows every touch on the view it is attached to by always returning true. The touch is marked
 * as handled and is not passed on.
 */
package com.valroza.mty.activitys;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
    final MenuGroupFragmentActivity activity;

    ConsumeTouchListener(MenuGroupFragmentActivity menuGroupFragmentActivity) {
        super();
        this.activity = menuGroupFragmentActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
