/*
 * Reacts to the reply of a password change request on the forgot-password screen. A result code of
 * 200 closes the activity with its exit animation, and every other code leaves the screen open.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class ChangePasswordCallback implements ResultCallback {

    final ForgetPassWordActivity activity;

    ChangePasswordCallback(ForgetPassWordActivity a) {
        activity = a;
    }

    @Override
    public final void onResult(Message message) {
        // Any exception is caught and only logged, so the screen stays open; this includes one
        // from message.obj.toString() when obj is null.
        try {
            int result = message.what;
            String resultDebugStr = "登录返回值result：" + result + "---"
                    + message.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    activity.finishWithAnimation();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            String errorStr = "修改密码--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }

}
