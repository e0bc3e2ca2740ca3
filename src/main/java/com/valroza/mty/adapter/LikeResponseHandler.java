/*
 * Receives the reply to a like request, builds a log line and calls Mty_Application.debugLog, also
 * on an exception. It changes no Article, since the tap already applied the like locally.
 */
package com.valroza.mty.adapter;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class LikeResponseHandler implements ResultCallback {
    final ContactListAdapter adapter;

    LikeResponseHandler(ContactListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            String strLog = "点赞返回值result：" + msg.what + "---" + msg.obj.toString();
            Mty_Application.debugLog();
        } catch (Exception e) {
            String strLog = "赞--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
