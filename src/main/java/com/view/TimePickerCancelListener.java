/*
 * Cancel listener holding a My_TextView; cancelling the dialog leaves the text and savedText
 * unchanged.
 */
package com.view;

import android.content.DialogInterface;

/**
 * 时间选择器取消按钮监听器
 *
 */
final class TimePickerCancelListener implements DialogInterface.OnCancelListener {
    final My_TextView textView;

    TimePickerCancelListener(My_TextView text) {
        this.textView = text;
    }

    public final void onCancel(DialogInterface dialog) {
        // 什么都不做
    }
}
