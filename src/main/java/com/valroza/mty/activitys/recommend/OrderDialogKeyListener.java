/*
 * Closes the shared loading dialog on every key event the dialog passes in, both down and up. It
 * returns false, so the dialog still handles the key itself.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class OrderDialogKeyListener implements DialogInterface.OnKeyListener {
    final OrderDetailsActivity activity;

    OrderDialogKeyListener(OrderDetailsActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
