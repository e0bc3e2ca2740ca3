/*
 * Key listener for the login screen's loading dialog. Any key event closes the application's
 * loading dialog, and returning false leaves the key, such as back, to the dialog's own handling.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class LoginKeyListener
        implements android.content.DialogInterface.OnKeyListener {

    final UserLoginActivity activity;

    LoginKeyListener(UserLoginActivity userloginactivity) {
        super();
        activity = userloginactivity;
    }

    public final boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }
}
