/*
 * Handles the server reply to a feedback submission. Result 200 dismisses the loading dialog,
 * thanks the user with a toast and closes the feedback screen. Any other code shows a failure
 * toast and dismisses the dialog.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class FeedBackCallback implements ResultCallback {

    final FeedBackActivity activity;

    FeedBackCallback(FeedBackActivity a) {
        activity = a;
    }

    @Override
    public final void onResult(Message message) {
        try {
            int result = message.what;
            String resultDebugStr = "意见反馈返回值result：" + result + "---"
                    + message.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    Mty_Application.dismissLoadingDialog();
                    new MyToast(activity.context, "提交反馈成功，感谢您的反馈，我们将积极改进！", 500);
                    activity.finishWithAnimation();
                    break;
                default:
                    new MyToast(activity.context, "提交失败", 500);
                    Mty_Application.dismissLoadingDialog();
                    break;
            }
        } catch (Exception e) {
            // The dialog is dismissed before anything else here, so a failure while building the
            // debug text or showing a toast cannot leave the loading dialog on screen.
            Mty_Application.dismissLoadingDialog();
            String errorStr = "意见反馈--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }

}
