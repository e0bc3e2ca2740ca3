/*
 * Closes the discovery loading dialog on any key event, whatever the key or action. It returns
 * false so the dialog still handles the key itself.
 */
package com.valroza.mty.activitys.discovery;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class DiscoveryKeyListener implements DialogInterface.OnKeyListener {

    final DiscoveryFragment fragment;

    DiscoveryKeyListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Mty_Application.dismissLoadingDialog();
        return false;
    }

}
