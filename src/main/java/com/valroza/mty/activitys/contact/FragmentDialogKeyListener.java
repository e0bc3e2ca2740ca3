/*
 * Dialog key listener for the contact list: every key event it receives dismisses the
 * application's loading dialog, and returning false leaves the key for the dialog's normal
 * handling.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

/** 弹窗关闭监听 */
final class FragmentDialogKeyListener implements DialogInterface.OnKeyListener {
    final  ContactFragment fragment;

    FragmentDialogKeyListener(ContactFragment cf) {
        this.fragment = cf;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
