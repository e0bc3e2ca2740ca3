/*
 * Lets a dialog opened for TravelingOrdersFragment be closed from the keyboard. Every key event
 * that reaches the dialog calls Mty_Application.dismissLoadingDialog, whatever its code or action,
 * and the event is reported as not consumed.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

/**
 * Any key on the dialog, on both down and up events, dismisses the loading dialog. Returning false
 * lets the key keep its normal handling.
 */
final class TravelingKeyListener
        implements android.content.DialogInterface.OnKeyListener {

    final TravelingOrdersFragment fragment;

    TravelingKeyListener(TravelingOrdersFragment travelingordersfragment) {
        super();
        fragment = travelingordersfragment;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
