/*
 * Shows a short toast in the owner's context when its handler delivers a message. The message text
 * is first looked up as a string resource name: a positive id shows that resource, otherwise the
 * raw text is shown.
 */
package com.valroza.mty.share;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mob.tools.utils.R;

final class ToastCallback implements Handler.Callback {
    final ShareManager owner;
    final String message;

    ToastCallback(ShareManager owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public final boolean handleMessage(Message msg) {
        int id = R.getStringRes(this.owner.context, this.message);
        if (id > 0) {
            Toast.makeText(this.owner.context, id, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.owner.context, this.message, Toast.LENGTH_SHORT).show();
        }

        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
