/*
 * Payment countdown tick: while minutes and seconds are both non-negative it calls updateCountdown
 * and reposts itself after 1000 ms.
 */
package com.valroza.mty.activitys.recommend;

class PayCountdownRunnable implements Runnable{

	final ConfirmedPayActivity activity;
	
	PayCountdownRunnable(ConfirmedPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		if (activity.minutes >= 0 && activity.seconds >= 0) {
			ConfirmedPayActivity.updateCountdown(activity);
			activity.handler.postDelayed(this, 1000);
		}
	}

}
