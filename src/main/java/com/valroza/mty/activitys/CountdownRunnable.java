/*
 * Ticks the forgot-password send-code countdown once per second on the activity's handler and
 * shows the remaining seconds on the button. At zero it restores the button label, makes the
 * button clickable again and removes the pending task.
 */
package com.valroza.mty.activitys;

final class CountdownRunnable implements Runnable {

    final ForgetPassWordActivity activity;

    CountdownRunnable(ForgetPassWordActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (activity.countdown > 0) {
            activity.countdown--;
            activity.sendCodeText.setText(activity.countdown + "");
            activity.handler.postDelayed(this, 1000);
        } else {
            activity.sendCodeText.setText("发送验证码");
            activity.sendCodeText.setClickable(true);
            activity.handler.removeCallbacks(activity.countdownTask);
        }
    }
}
