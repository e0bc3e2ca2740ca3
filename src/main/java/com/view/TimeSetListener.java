/*
 * Formats the chosen time as zero-padded hour and minute joined by tab, colon and tab, then stores
 * it in savedText and shows it.
 */
package com.view;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final My_TextView textView;

    TimeSetListener(My_TextView text) {
        this.textView = text;
    }

    public final void onTimeSet(TimePicker view, int hour, int min) {
        // For example, 9:05 gives "09\t:\t05"; values of 10 and above are used as they are.
        String hr = hour < 10 ? ("0" + hour) : (hour + "");
        String mi = min < 10 ? ("0" + min) : (min + "");
        this.textView.savedText = hr + "\t:\t" + mi;
        this.textView.setText(textView.savedText);

    }
}
