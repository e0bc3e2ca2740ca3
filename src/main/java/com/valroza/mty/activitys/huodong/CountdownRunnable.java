/*
 * Runs on a worker thread, lowering the activity's countdown field once a second, then sends
 * message 600 to the activity's handler so the screen closes on the main thread.
 */
package com.valroza.mty.activitys.huodong;

import android.os.Message;

final class CountdownRunnable implements Runnable {

    final Huodong_Activity activity;

    CountdownRunnable(Huodong_Activity huodongActivity) {
        super();
        activity = huodongActivity;
    }

    public final void run() {
        // From the starting value of 3 this loops four times (3, 2, 1, 0), so the message goes out
        // about four seconds after start; an interrupted sleep still counts down.
        while (activity.countdown >= 0) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.countdown--;
        }
        Message message = new Message();
        message.what = 600;
        activity.handler.sendMessage(message);
    }
}
