/*
 * Passes every message it receives to MenuGroupFragmentActivity.handleMenuMessage, whatever the
 * message's code or contents.
 */
package com.valroza.mty.activitys;

import android.os.Handler;
import android.os.Message;

final class MenuHandler extends Handler {
    final MenuGroupFragmentActivity activity;

    MenuHandler(MenuGroupFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.handleMenuMessage();
    }
}
