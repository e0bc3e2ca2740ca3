/*
 * Closes the activity with a downward exit animation when it receives message code 600 or 111, and
 * ignores any other code; it runs on the looper of the thread that created it.
 */
package com.valroza.mty.activitys.huodong;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.R;

final class HuodongFinishHandler extends Handler {

    final Huodong_Activity activity;

    HuodongFinishHandler(Huodong_Activity huodongActivity) {
        super();
        activity = huodongActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Code 600 is the one CountdownRunnable sends when its countdown ends; 111 takes the same
        // path.
        switch (message.what) {
            case 600:
                activity.finish();
                activity.overridePendingTransition(0, R.anim.down);
                break;
            case 111:
                activity.finish();
                activity.overridePendingTransition(0, R.anim.down);
                break;
        }
    }
}
