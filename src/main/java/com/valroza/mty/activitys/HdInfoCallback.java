/*
 * Dismisses the loading dialog for any result. When what is 200, it repackages obj into a new
 * Message with what 999 and sends it to the activity's resultHandler. 999 is the code
 * MenuGroupHandler parses as ad info.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class HdInfoCallback implements ResultCallback {
    HdInfoCallback(MenuGroupFragmentActivity menuGroupFragmentActivity) {
        super();
        this.activity = menuGroupFragmentActivity;
    }

    final MenuGroupFragmentActivity activity;

    @Override
    public final void onResult(Message message) {
        Mty_Application.dismissLoadingDialog();
        switch (message.what) {
            case 200:
                Message activityInfoMsg = new Message();
                activityInfoMsg.what = 999;
                activityInfoMsg.obj = message.obj;
                this.activity.resultHandler.sendMessage(activityInfoMsg);
                break;
        }
    }
}
