/*
 * Handles messages for the send screen. Message 600, sent once the request JSON is built, starts
 * the upload. Message 200, posted by the upload callback on success, flags the contact list to
 * scroll to top, dismisses the loading dialog and closes the screen.
 */
package com.valroza.mty.activitys.contact;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

/** 发送界面返回消息处理 */
final class SendActivityHandler extends Handler {
    final Contact_Send_Activity activity;

    SendActivityHandler(Contact_Send_Activity csa) {
        super();
        this.activity = csa;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:// 提交成功
                ContactFragment.scrollToTop = true;
                Mty_Application.dismissLoadingDialog();
                activity.finishWithAnimation();
                break;
            case 600:// 提交布局数据
                Contact_Send_Activity.sendPayload(activity);
                break;
        }
    }
}
