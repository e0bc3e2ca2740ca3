/*
 * Dismisses the shared loading dialog when a key event reaches it on the password screen, for
 * press and release alike.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

/**
 * 进度条监听
 */
final class ProgressKeyListener implements DialogInterface.OnKeyListener {
    final UpdataPassWordActivity activity;

    ProgressKeyListener(UpdataPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Mty_Application.dismissLoadingDialog();
        // Returning false lets the dialog's own key handling run after the dismissal.
        return false;
    }
}
