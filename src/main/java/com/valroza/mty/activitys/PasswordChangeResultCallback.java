/*
 * Handles the password change response. Code 200 shows a success toast and closes
 * UpdataPassWordActivity, and any other code shows a failure toast and keeps the screen open.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

/**
 * 密码修改返回
 */
final class PasswordChangeResultCallback implements ResultCallback {
    final UpdataPassWordActivity activity;

    PasswordChangeResultCallback(UpdataPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            int code = msg.what;
            // msg.obj is read before the switch, so a null obj throws into the catch, which still
            // dismisses the loading dialog but shows no toast.
            String debug = "登录返回值result：" + code + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (code) {
                case 200:
                    Mty_Application.dismissLoadingDialog();
                    new MyToast(activity, "密码修改成功", 500);
                    activity.finishWithAnimation();
                    break;
                default:
                    Mty_Application.dismissLoadingDialog();
                    new MyToast(activity, "密码修改失败", 500);
                    break;
            }
        } catch (Exception e) {
            Mty_Application.dismissLoadingDialog();
            String debug = "修改密码--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
