/*
 * Ticks the login screen's send-code countdown. Each run lowers the activity's countdownSeconds,
 * shows the new value on sendCodeText, and posts itself again on the activity's handler one second
 * later until the count reaches zero.
 */
package com.valroza.mty.activitys.user;

final class CountdownRunnable implements Runnable {

    final UserLoginActivity activity;

    CountdownRunnable(UserLoginActivity userloginactivity) {
        super();
        activity = userloginactivity;
    }

    public final void run() {
        // Starting from 3, three runs show 2, 1 and 0, and the fourth run restores the label and
        // makes the button clickable again.
        if (activity.countdownSeconds > 0) {
            activity.countdownSeconds--;
            activity.sendCodeText.setText((new StringBuilder()).append(activity.countdownSeconds).toString());
            activity.handler.postDelayed(this, 1000L);
            return;
        } else {
            activity.sendCodeText.setText("发送验证码");
            activity.sendCodeText.setClickable(true);
            activity.handler.removeCallbacks(activity.countdownRunnable);
            return;
        }
    }
}
