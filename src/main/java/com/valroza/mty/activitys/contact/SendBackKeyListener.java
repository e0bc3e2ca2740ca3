/*
 * Key listener for the send screen's dialog. If an HTTP request exists, it cancels the requests
 * tagged SEND and releases the request; it returns false, so the key is not consumed.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SendBackKeyListener implements DialogInterface.OnKeyListener {
    final  Contact_Send_Activity activity;

    SendBackKeyListener(Contact_Send_Activity csa) {
        this.activity = csa;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activity.httpRequest != null) {
            activity.httpRequest.cancelRequests("SEND");
            Contact_Send_Activity.releaseHttpRequest(activity);
        }
        return false;
    }
}
