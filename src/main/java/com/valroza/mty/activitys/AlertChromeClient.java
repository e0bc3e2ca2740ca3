/*
 * Shows a page's JavaScript alert as a native dialog over WebViewActivity that cannot be
 * cancelled. Page-load progress stays with the ProgressChromeClient base, which is built on the
 * activity's webView, and the dialog's button hands the JsResult to AlertOkClickListener.
 */
package com.valroza.mty.activitys;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.view.ProgressChromeClient;

/**
 * js弹窗监听。调用该监听可以弹出js自定义窗口；进度条照旧由ProgressChromeClient更新
 */
final class AlertChromeClient extends ProgressChromeClient {
    final WebViewActivity activity;

    AlertChromeClient(WebViewActivity activity) {
        super(activity.webView);
        this.activity = activity;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("温馨提示：").setMessage(message)
                .setPositiveButton("确定", new AlertOkClickListener(this, result));
        builder.setCancelable(false);
        builder.create();
        // The dialog is shown only while the activity is not finishing; otherwise it is built but
        // never displayed.
        if (!activity.isFinishing()) {
        	builder.show();
        }
        
        // Returning true tells WebView the alert is handled here rather than by its default
        // dialog.
        return true;
    }
}
