/*
 * Finishes a login on the UI thread. Message 200 closes the loading dialog, shows a success toast
 * and calls requestUserInfo with loginHandler and code 1111; this handler answers 1111 by closing
 * the login screen.
 */
package com.valroza.mty.activitys.user;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class LoginHandler extends Handler {
    final UserLoginActivity activity;

    LoginHandler(UserLoginActivity userloginactivity) {
        super();
        activity = userloginactivity;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
            case 200:
                Mty_Application.dismissLoadingDialog();
                new MyToast(activity, "登录成功", 500);
                Mty_Application.requestUserInfo(activity.loginHandler, 1111);
                return;
            case 1111:
                activity.finishWithAnimation();
                return;
            default:
                return;
        }
    }
}
