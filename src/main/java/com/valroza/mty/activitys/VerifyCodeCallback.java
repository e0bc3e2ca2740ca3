/*
 * Handles the response to a send-verification-code request for UpdataPassWordActivity. On code 200
 * it resets the countdown, keeps the parsed encryption info, makes the send label unclickable and
 * starts CountdownTask after one second.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

/**
 * 发送验证码返回
 */
final class VerifyCodeCallback implements ResultCallback {
    final UpdataPassWordActivity activity;

    VerifyCodeCallback(UpdataPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            int code = msg.what;
            String debug = "登录返回值result：" + code + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (code) {
                case 200:
                    Mty_Application.dismissLoadingDialog();
                    // The countdown is reset before the task is posted, so the ticks start from a
                    // fresh value.
                    UpdataPassWordActivity.resetCountdown(activity);
                    activity.encryptHelper = JsonParser.parseEncryptInfo(msg.obj.toString());
                    new MyToast(activity, "验证码已发送，请注意查收", 500);
                    activity.sendCodeText.setClickable(false);
                    // The label stays unclickable until CountdownTask reaches zero and makes it
                    // clickable again.
                    activity.handler.postDelayed(activity.countdownRunnable, 1000);
                    break;
                default:
                    // Other codes only show a failure toast, and the send label stays clickable
                    // for another try.
                    new MyToast(activity, "验证码发送失败", 500);
                    break;
            }
        } catch (Exception e) {
            String debug = "推荐--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
