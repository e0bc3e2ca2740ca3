/*
 * Moves the login screen on to its next page when any message arrives, whatever its what code.
 */
package com.valroza.mty.activitys;

import android.os.Handler;
import android.os.Message;

final class LoginDelayHandler extends Handler {

    final LoginActivity activity;
    
    LoginDelayHandler(LoginActivity a) {
        activity = a;
    }
    
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        activity.startNextPage();
    }

}
