/*
 * Receives the upload result for the send screen. A 200 result posts message 200 to the activity's
 * handler, which closes the screen. Any other result, or an exception while reading the message,
 * shows an upload-failed toast and dismisses the loading dialog.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

/** 发送数据返回回调 */
final class SendUploadCallback implements ResultCallback {
    final Contact_Send_Activity activity;

    SendUploadCallback(Contact_Send_Activity csa) {
        this.activity = csa;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            int result = msg.what;
            String log = "发布返回值result：" + result + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200: {
                    // The loading dialog stays up here; the handler dismisses it when it processes
                    // message 200.
                    activity.handler.sendEmptyMessage(200);// 提交成功
                    break;
                }
                default: {
                    new MyToast(activity.context, "上传失败", 500);
                    Mty_Application.dismissLoadingDialog();
                    break;
                }
            }
        } catch (Exception e) {
            String log = "发布--Exception:" + e.toString();
            Mty_Application.debugLog();
            new MyToast(activity.context, "上传失败", 500);
            Mty_Application.dismissLoadingDialog();
        }
    }
}
