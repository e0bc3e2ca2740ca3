/*
 * Key listener for the settings screen's loading dialog: any key, back included, closes the dialog
 * and returns false, so the key is not consumed.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class UserSettingKeyListener implements DialogInterface.OnKeyListener{
    final UserSettingActivity activity;
    UserSettingKeyListener(UserSettingActivity activity)
    {
        this.activity = activity;
    }
    
    public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent)
    {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
