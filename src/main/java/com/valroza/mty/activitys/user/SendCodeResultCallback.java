/*
 * Handles the reply to a send-verification-code request on the login screen. On 200 it resets the
 * countdown, keeps the parsed encryption info in signHelper, makes the send button unclickable and
 * starts the one-second countdown. Other codes and exceptions are only logged.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class SendCodeResultCallback implements ResultCallback {
    final UserLoginActivity activity;

    SendCodeResultCallback(UserLoginActivity userloginactivity) {
        super();
        activity = userloginactivity;
    }

    public final void onResult(Message message) {
        try {
            int result = message.what;
            (new StringBuilder("登录返回值result：")).append(result).append("---").append(message.obj.toString());
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    // resetCountdown runs before parsing, so it still takes effect if the parse
                    // throws. In that case the button stays clickable and no countdown starts.
                    UserLoginActivity.resetCountdown(activity);
                    activity.signHelper = JsonParser.parseEncryptInfo(message.obj.toString());
                    new MyToast(activity, "验证码已发送，注意查收", 500);
                    activity.sendCodeText.setClickable(false);
                    // The first tick comes one second after the toast; CountdownRunnable then
                    // posts itself again until the count reaches zero.
                    activity.handler.postDelayed(activity.countdownRunnable, 1000L);
                    return;
                default:
                    return;
            }
        } catch (Exception exception) {
            (new StringBuilder("推荐--Exception:")).append(exception.toString());
            Mty_Application.debugLog();
        }
    }
}
