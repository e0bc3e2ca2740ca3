/*
 * Ticks the verification-code resend countdown once per second on the activity's handler, showing
 * the seconds left and restoring the clickable send label at zero.
 */
package com.valroza.mty.activitys;

/**
 * 倒计时任务
 */
final class CountdownTask implements Runnable {
    final UpdataPassWordActivity activity;

    CountdownTask(UpdataPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Starting from 3, the label shows 2, 1 and then 0, each followed by a repost; the next
        // run finds 0 and resets the label.
        if (activity.countdownSeconds > 0){
            activity.countdownSeconds --;
            activity.sendCodeText.setText("" + activity.countdownSeconds);
            activity.handler.postDelayed(this, 1000);
        }else{
            activity.sendCodeText.setText("发送验证码");
            activity.sendCodeText.setClickable(true);
            activity.handler.removeCallbacks(activity.countdownRunnable);
        }
    }
}
