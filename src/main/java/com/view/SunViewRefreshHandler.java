/*
 * For each message received, asks the SunView to redraw through postInvalidate; it schedules no
 * further messages itself.
 */
package com.view;

import android.os.Handler;
import android.os.Message;

final class SunViewRefreshHandler extends Handler {
    final SunView view;

    SunViewRefreshHandler(SunView sunView) {
        this.view = sunView;
    }

    public final void handleMessage(Message message) {
        this.view.postInvalidate();
        super.handleMessage(message);
    }
}
