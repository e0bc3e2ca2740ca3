/*
 * Detects a long press on an AboutUsActivity view by timing touches. A down event schedules
 * LongPressRunnable after delayMillis, and movement or an early release cancels it. Touch
 * positions, the press time and the pending task are kept on the activity.
 */
package com.valroza.mty.activitys;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.Mty_Application;

import java.util.Calendar;

/**
 * 长按点击
 */
final class LongPressTouchListener implements View.OnTouchListener {
    final AboutUsActivity activity;

    LongPressTouchListener(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
		// startX and startY take the raw position of every event, while endX and endY are set only
		// on the down event.
		activity.startX = (int) event.getRawX();
		activity.startY = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String debug = "长按ACTION_DOWN" + activity.startX + "*" + activity.startY;
                Mty_Application.debugLog();
                activity.endX = (int) event.getRawX();
                activity.endY = (int) event.getRawY();
                activity.touchTime = Calendar.getInstance().getTimeInMillis();
                // A new task is made for each press, so the removeCallbacks calls below target
                // this press's pending run.
                activity.longPressTask = new LongPressRunnable(activity);
                activity.mainHandler.postDelayed(activity.longPressTask, activity.delayMillis);
                break;
            case MotionEvent.ACTION_UP:
                debug = "长按ACTION_MOVE" + activity.startX + "*" + activity.startY;
                Mty_Application.debugLog();
                // The task is cancelled here only when an unmoved release comes within
                // delayMillis; after that time it has already been posted to run.
                if (!activity.isTouchMoved() && (Calendar.getInstance().getTimeInMillis() - activity.touchTime) <= activity.delayMillis) {
                    activity.mainHandler.removeCallbacks(activity.longPressTask);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                debug = "长按ACTION_UP" + activity.startX + "*" + activity.startY;
                Mty_Application.debugLog();
                // Movement cancels the pending task at once, so a dragged press never counts as a
                // long press.
                if (activity.isTouchMoved()) {
                    activity.mainHandler.removeCallbacks(activity.longPressTask);
                }
                break;
            default:
                debug = "长按default" + activity.startX + "*" + activity.startY;
                Mty_Application.debugLog();
                break;
        }
        // Returning true consumes every event, so this listener keeps receiving the whole gesture.
        return true;
    }
}
