/*
 * Handles taps on the booking calendar of Canlendar_Activity in two stages. The first valid tap
 * marks the check-in day and asks for a check-out time. A later tap on an available day after it
 * scans the nights in between. If none of those nights is sold out, the tap returns both dates
 * through setResult and closes the activity.
 */
package com.valroza.mty.activitys.recommend;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.model.CalendarDay;
import com.tools.CommonUtils;
import com.tools.MyToast;

final class CalendarItemClickListener implements AdapterView.OnItemClickListener {
    final Canlendar_Activity activity;

    CalendarItemClickListener(Canlendar_Activity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        // A tap counts only on a selectable day. A sold-out day passes only once a check-in index
        // is set, so it can still be chosen as the check-out day.
        if (((CalendarDay) this.activity.days.get(index)).isSelectable() && (!((CalendarDay) this.activity.days.get(index)).isSoldOut() || this.activity.checkInIndex != -1)) {
            if (this.activity.hasCheckIn == 0) {
                this.activity.messageText.setText("请选择离店时间");
                ((CalendarDay) this.activity.days.get(index)).setSelected(true);
                this.activity.checkInIndex = index;
                Canlendar_Activity.markHasCheckIn(this.activity);
                this.activity.adapter.notifyDataSetChanged();
            } else if (this.activity.hasCheckIn == 1 && index > this.activity.checkInIndex && !((CalendarDay) this.activity.days.get(index)).isUnavailable()) {
                // Scans from the check-in day up to, but not including, the tapped day. For
                // example, check-in 3 and a tap on 6 checks days 3, 4 and 5. If day 4 is sold out,
                // a toast shows its date and the selection stays open for another tap.
                int i = this.activity.checkInIndex;
                while (true) {
                    if (i >= index) {
                        this.activity.checkOutIndex = index;
                        Intent intent = new Intent();
                        intent.putExtra("checkIn", this.activity.checkInIndex);
                        intent.putExtra("checkIn_time", ((CalendarDay) this.activity.days.get(this.activity.checkInIndex)).getDate());
                        intent.putExtra("checkOut_time", ((CalendarDay) this.activity.days.get(this.activity.checkOutIndex)).getDate());
                        // The result carries the check-in index and both dates as yyyyMMdd
                        // strings.
                        this.activity.setResult(Activity.RESULT_OK, intent);
                        this.activity.finishWithAnimation();
                        break;
                    } else if (((CalendarDay) this.activity.days.get(i)).isSoldOut()) {
                        final String date = CommonUtils.convertDateFormatWith(((CalendarDay) this.activity.days.get(i)).getDate(), "yyyyMMdd", "yyyy年MM月dd日");
                        new MyToast(this.activity.context, date + "不能选择", 500);
                        return;
                    } else {
                        i++;
                    }
                }
            }
        }
    }
}
