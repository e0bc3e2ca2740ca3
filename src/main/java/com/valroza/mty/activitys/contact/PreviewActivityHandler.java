/*
 * Handles messages for the post preview screen. Message 600, sent once the request JSON is built,
 * starts the upload. Message 200, the submission-success code, dismisses the loading dialog and
 * asks the contact list to scroll to top. It then finishes every Contact_Send_Activity in the
 * application's activity list and closes this screen.
 */
package com.valroza.mty.activitys.contact;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

/** 发送界面返回消息处理 */
final class PreviewActivityHandler extends Handler {
    final  Contact_Send_Preview_Activity activity;

    PreviewActivityHandler(Contact_Send_Preview_Activity cspa) {
        super();
        this.activity = cspa;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:// 提交成功
                Mty_Application.dismissLoadingDialog();
                ContactFragment.scrollToTop = true;
                for (int i = 0; i < Mty_Application.activities.size(); i++) {
                    if (Mty_Application.activities.get(i) instanceof Contact_Send_Activity) {
                        ((Activity) Mty_Application.activities.get(i)).finish();
                    }
                }
                activity.finishWithAnimation();
                break;
            case 600:// 提交布局数据
                Contact_Send_Preview_Activity.sendPayload(activity);
                break;
        }
    }
}
