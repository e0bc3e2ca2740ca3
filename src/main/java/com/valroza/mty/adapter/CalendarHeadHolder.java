/*
 * Caches a header's date text view so CalendarAdapter rebinds recycled headers without a lookup.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

final class CalendarHeadHolder {
    TextView dateText;
    final CalendarAdapter adapter;

    CalendarHeadHolder(CalendarAdapter adapter) {
        this.adapter = adapter;
    }
}
