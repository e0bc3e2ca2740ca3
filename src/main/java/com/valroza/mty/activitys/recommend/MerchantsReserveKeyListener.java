/*
 * Key listener for a dialog of MerchantsReserveActivity: any key event, back included, closes the
 * application's loading dialog, and returning false leaves the event to the dialog's default
 * handling.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class MerchantsReserveKeyListener implements DialogInterface.OnKeyListener {
    final MerchantsReserveActivity activity;

    MerchantsReserveKeyListener(MerchantsReserveActivity merchantsReserveActivity) {
        activity = merchantsReserveActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
