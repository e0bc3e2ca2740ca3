/*
 * Key listener for the edit screen's loading dialog. Any key event closes the application's
 * loading dialog, and returning false leaves the key to the dialog's normal handling.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class EditInfoKeyListener
        implements android.content.DialogInterface.OnKeyListener {

    final UserEditInfoActivity activity;

    EditInfoKeyListener(UserEditInfoActivity usereditinfoactivity) {
        super();
        activity = usereditinfoactivity;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
