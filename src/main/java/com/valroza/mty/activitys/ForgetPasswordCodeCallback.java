/*
 * Handles the reply to the verification-code request on the forgot-password screen, reading and
 * writing fields of ForgetPassWordActivity directly. On success it parses the signer from the
 * reply, locks the send-code text and schedules the activity's countdown task on the activity's
 * handler. Any exception, a null message object among them, is caught and only logged, and the
 * button state stays unchanged.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class ForgetPasswordCodeCallback implements ResultCallback {

    final ForgetPassWordActivity activity;

    ForgetPasswordCodeCallback(ForgetPassWordActivity a) {
        activity = a;
    }

    /**
     * On 200 this stores the signer parsed from the reply, shows a toast and starts the one-second
     * countdown. Other codes do nothing.
     */
    @Override
    public final void onResult(Message message) {
        try {
            int result = message.what;
            String resultDebugStr = "登录返回值result：" + result + "---"
                    + message.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    // Reset before the countdown task is posted, so the count starts from a fresh
                    // value.
                    activity.resetCountdown();
                    activity.requestSigner = JsonParser
                            .parseEncryptInfo(message.obj.toString());
                    new MyToast(activity, "验证码已发送，注意查收", 500);
                    // Stays unclickable until CountdownRunnable reaches zero and re-enables it.
                    activity.sendCodeText.setClickable(false);
                    // The first countdown tick runs one second after the code is sent, on the
                    // activity's handler.
                    activity.handler.postDelayed(activity.countdownTask, 1000);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            String errorStr = "推荐--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }

}
