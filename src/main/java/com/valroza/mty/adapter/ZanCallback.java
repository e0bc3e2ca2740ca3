/*
 * Receives the reply to a like request and only logs it; the count and icon were already updated
 * when the request was sent, so a failed reply leaves them as they are. A null msg.obj is caught
 * and logged too.
 */
package com.valroza.mty.adapter;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

final class ZanCallback implements ResultCallback {
    final CommunityAdapter adapter;

    ZanCallback(CommunityAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            String log = "点赞返回值result：" + msg.what + "---" + msg.obj.toString();
            Mty_Application.debugLog();
        } catch (Exception e) {
            String log = "赞--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
