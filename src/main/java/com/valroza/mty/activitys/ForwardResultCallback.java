/*
 * Dismisses the global loading dialog for every result. When what is 200, it posts a new Message
 * with the same what and obj to the activity's resultHandler. Any other code is dropped once the
 * dialog closes.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class ForwardResultCallback implements ResultCallback {
    final MenuGroupFragmentActivity activity;

    ForwardResultCallback(MenuGroupFragmentActivity menuGroupFragmentActivity) {
        super();
        this.activity = menuGroupFragmentActivity;
    }

    @Override
    public final void onResult(Message message) {
        Mty_Application.dismissLoadingDialog();
        switch (message.what) {
            case 200:
                Message msg = new Message();
                msg.what = 200;
                msg.obj = message.obj;
                this.activity.resultHandler.sendMessage(msg);
                break;
        }
    }
}
