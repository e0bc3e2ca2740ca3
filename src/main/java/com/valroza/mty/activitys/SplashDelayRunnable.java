/*
 * Waits for a time chosen from the size of the list, then posts message 200 to the login
 * activity's startHandler with a further 500 ms delay.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import java.util.ArrayList;

final class SplashDelayRunnable implements Runnable {

    final LoginActivity activity;
    
    final ArrayList list;
    
    SplashDelayRunnable(LoginActivity a, ArrayList l) {
        activity = a;
        list = l;
    }
    
    @Override
    public void run() {
        try {
            int sleepLen = 0;
            // Longer lists wait less. Sizes 0 to 2 sleep 1000 ms, 3 to 6 sleep 600 ms, 7 to 9
            // sleep 300 ms, and 10 or more do not sleep. With 4 items the message arrives about
            // 600 + 500 = 1100 ms after run starts.
            switch (list.size()) {
                case 0:
                case 1:
                case 2:
                    sleepLen = 1000;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    sleepLen = 600;
                    break;
                case 7:
                case 8:
                case 9:
                    sleepLen = 300;
                    break;
                default:
                    break;
            }
            // The sleep blocks whatever thread runs this. An interrupt skips the message entirely,
            // because the catch only prints the trace.
            Thread.sleep(sleepLen);
            Message msg = new Message();
            msg.what = 200;
            activity.startHandler.sendMessageDelayed(msg, 500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
