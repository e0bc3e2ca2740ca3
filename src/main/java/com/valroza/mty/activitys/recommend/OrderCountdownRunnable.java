/*
 * Ticks an order countdown once a second. While remaining minutes and seconds are both
 * non-negative, it calls updateCountdown and reposts itself 1000 ms later on the activity's
 * handler.
 */
package com.valroza.mty.activitys.recommend;

final class OrderCountdownRunnable implements Runnable {
    final OrderDetailsActivity activity;

    OrderCountdownRunnable(OrderDetailsActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.activity.remainingMinutes >= 0 && this.activity.remainingSeconds >= 0) {
            OrderDetailsActivity.updateCountdown(this.activity);
            this.activity.handler.postDelayed(this, 1000L);
        }
    }
}
