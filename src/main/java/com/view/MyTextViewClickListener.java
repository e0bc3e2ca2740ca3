/*
 * On each click, asks My_TextView for its time picker dialog and shows it.
 */
package com.view;

import android.view.View;

final class MyTextViewClickListener implements View.OnClickListener {
    final My_TextView textView;

    MyTextViewClickListener(My_TextView text) {
        this.textView = text;
    }

    public final void onClick(View v) {
        this.textView.createTimePickerDialog().show();
    }
}
