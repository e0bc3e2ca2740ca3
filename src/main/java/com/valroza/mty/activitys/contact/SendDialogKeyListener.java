/*
 * Dialog key listener for the send screen. It dismisses the loading dialog on every key event and
 * returns false, so the dialog still handles the key itself.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

/** 弹窗关闭监听 */
final class SendDialogKeyListener implements DialogInterface.OnKeyListener {
    final Contact_Send_Activity activity;

    SendDialogKeyListener(Contact_Send_Activity csa) {
        this.activity = csa;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
