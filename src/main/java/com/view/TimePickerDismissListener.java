/*
 * Dismiss listener holding a My_TextView; its onDismiss takes no action.
 */
package com.view;

import android.content.DialogInterface;

/**
 * 时间选择器关闭监听器
 * 
 */
final class TimePickerDismissListener implements DialogInterface.OnDismissListener {
	final My_TextView textView;

	TimePickerDismissListener(My_TextView text) {
		this.textView = text;
	}

	public final void onDismiss(DialogInterface dialog) {
	}
}
