package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class LoginResultCallback implements ResultCallback {
    final UserLoginActivity activity;

    LoginResultCallback(UserLoginActivity userloginactivity) {
        super();
        activity = userloginactivity;
    }

    /**
     * On 200 the loading dialog stays open and success is forwarded to loginHandler. Any other
     * code, or an exception such as a null obj, closes the dialog here with no message sent.
     */
    public final void onResult(Message message) {

        try {
            int result = message.what;
            (new StringBuilder("登录返回值result：")).append(result).append("---").append(message.obj.toString());
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    activity.loginHandler.sendEmptyMessage(200);
                    return;
                default:
                    Mty_Application.dismissLoadingDialog();

                    return;
            }
        } catch (Exception exception) {
            Mty_Application.dismissLoadingDialog();
            (new StringBuilder("推荐--Exception:")).append(exception.toString());
            Mty_Application.debugLog();
        }
    }
}
