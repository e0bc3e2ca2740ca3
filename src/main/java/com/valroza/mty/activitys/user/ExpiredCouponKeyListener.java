/*
 * Key listener for the expired tab's loading dialog: any key, back included, closes the dialog and
 * returns false, leaving the key unconsumed; the request is not cancelled.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class ExpiredCouponKeyListener implements DialogInterface.OnKeyListener{
    final ExpiredCouponFragment fragment;
    ExpiredCouponKeyListener(ExpiredCouponFragment fragment)
    {
        this.fragment = fragment;
    }
    
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
