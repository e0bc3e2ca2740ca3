/*
 * Handles the back key while a dialog is shown over the login screen. It clears the application's
 * activity list, marks the user as logged out and finishes the login activity.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class LoginBackKeyListener implements DialogInterface.OnKeyListener {
    
    final LoginActivity activity;
    
    LoginBackKeyListener(LoginActivity a) {
        activity = a;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first press counts. Repeats from a held key fall through unhandled, so
                // the exit runs once.
                if (event.getRepeatCount() == 0) {
                    Mty_Application.activities.clear();
                    Mty_Application.loggedIn = false;
                    activity.finish();
                    handled = true;
                    break;
                } else {
                    break;
                }
            default:
                break;
        }
        return handled;
    }

}
