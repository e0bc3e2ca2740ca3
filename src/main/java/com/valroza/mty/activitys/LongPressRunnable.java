/*
 * Runs when a press has been held for the delay and sends message 5000 to AboutUsActivity's
 * timeoutHandler.
 */
package com.valroza.mty.activitys;

/**
 * 长按点击事件
 */
public final class LongPressRunnable implements Runnable {
    final AboutUsActivity activity;

    public LongPressRunnable(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.timeoutHandler.sendEmptyMessage(5000);
    }
}
