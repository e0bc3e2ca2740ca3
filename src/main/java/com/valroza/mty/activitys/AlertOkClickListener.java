/*
 * Confirms a pending JavaScript alert when its dialog's positive button is pressed, and stores
 * that dialog on the owning WebViewActivity.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * 弹框确认点击
 */
final class AlertOkClickListener implements DialogInterface.OnClickListener {
    final AlertChromeClient chromeClient;
    final JsResult result;

    AlertOkClickListener(AlertChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        chromeClient.activity.dialog = dialog;
        // Confirming releases the page's waiting alert call.
        result.confirm();
    }
}
