/*
 * Handler for the picture picker. Message 200, which PictureLoadTask sends after filling the
 * picture list, makes the picture adapter redraw; any other code is ignored.
 */
package com.valroza.mty.activitys.contact;

import android.os.Handler;
import android.os.Message;

/** 图片选择界面的消息传递器 */
final class PictureActivityHandler extends Handler {
    final Contact_Picture_Activity activity;

    PictureActivityHandler(Contact_Picture_Activity cpa) {
        super();
        this.activity = cpa;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                activity.picAdapter.notifyDataSetChanged();
                break;
        }
    }
}
