/*
 * Caches one calendar cell's layout, day text and cost text so recycled cells are restyled without
 * new lookups.
 */
package com.valroza.mty.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class CalendarItemHolder {
    LinearLayout showDateLayout;
    TextView dateText;
    TextView costText;
    final CalendarAdapter adapter;

    CalendarItemHolder(CalendarAdapter adapter) {
        this.adapter = adapter;
    }
}
