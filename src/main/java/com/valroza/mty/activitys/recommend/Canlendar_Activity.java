/*
 * Builds a month-by-month calendar grid for choosing stay dates, with 35 cells per month, and
 * marks the dates passed in as the "listCanlendarData" extra. Without that list it shows only the
 * current month; with it, the grid starts at the first listed month and shows the span reported by
 * monthsBetween plus two months. Each cell is either padding or a day carrying its yyyyMMdd date.
 * A listed day copies its selection and note, and the day after a gap in the list or after the
 * last listed date is marked as an edge. The "checkIn" extra is a global cell index; when it is
 * present, the matching cell is preselected and the prompt asks for the leaving date. Clicks go to
 * CalendarItemClickListener, which is built with this activity.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.adapter.CalendarAdapter;
import com.valroza.mty.model.CalendarDay;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.stickygridview.StickyGridHeadersGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Canlendar_Activity extends SwipeBackActivity {
    Context context;
    private StickyGridHeadersGridView gridView;
    TextView messageText;
    CalendarAdapter adapter;
    private VolleyTools requestHelper;// 请求接口
    private ArrayList<CalendarDay> listCanlendarData = new ArrayList<CalendarDay>();
    List days = new ArrayList();
    /**
     * 1 once a check-in cell is known, 0 otherwise.
     */
    int hasCheckIn = 0;
    private int firstWeekday = 0;

    /**
     * Global cell index, month index * 35 + cell within month; -1 means none.
     */
    int checkInIndex = -1;
    int checkOutIndex = -1;

    public void Back(View view) {
        finishWithAnimation();
    }

    AdapterView.OnItemClickListener itemClickListener = new CalendarItemClickListener(this);



    /**
     * Gets the last day of a month by going to day 1, adding one month and stepping back one day,
     * then reading the day as "dd". For example, month 2 of a leap year gives 29. Month is
     * 1-based.
     */
    private static int daysInMonth(int year, int month) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        try {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
        } catch (Exception e) {
            calendar = Calendar.getInstance();
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        // If the formatted day cannot be parsed, the result is 0.
        return CommonUtils.parseIntSafe(formatter.format(calendar.getTime()),
                0);
    }

    /**
     * Zero-pads to two digits for yyyyMMdd strings: 7 gives "07" and 12 gives "12".
     */
    private static String pad2(int integer) {
        return (integer > 9) ? integer + "" : "0" + integer;
    }

    // the day after the given date, as yyyyMMdd
    private static String nextDay(int year, int month, int day) {
        // Month is 1-based; Calendar.add carries over month and year ends, so day 31 of month 12
        // yields day 1 of month 1 of the next year.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return CommonUtils.formatDate(calendar.getTimeInMillis(),
                "yyyyMMdd");
    }

    /**
     * Sets hasCheckIn to 1 on the given activity and returns 1.
     */
    static int markHasCheckIn(Canlendar_Activity activity) {
        activity.hasCheckIn = 1;
        return 1;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canlendar_activity);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));
        // A non-negative index means check-in was already picked, so only the leaving date remains
        // to choose.
        checkInIndex = getIntent().getIntExtra("checkIn", -1);
        if(checkInIndex >= 0){
            hasCheckIn = 1;
        }
        context = this;
        // May be null when the extra is missing; that case is replaced with an empty list further
        // down.
        listCanlendarData = (ArrayList<CalendarDay>) getIntent().getSerializableExtra("listCanlendarData");
        gridView = findViewById(R.id.canlendar_list);
        messageText = findViewById(R.id.tv_message);
        // The adapter holds the same days list that the loop below fills, so the single
        // notifyDataSetChanged at the end shows it all.
        adapter = new CalendarAdapter(days);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
        if(checkInIndex >= 0)
        {
            messageText.setText("请选择离店时间");
        }
        // Without a date list, the grid starts at the current month and year, read from the
        // yyyyMMddHHmmss timestamp.
        int fromMonth = CommonUtils.parseIntSafe(CommonUtils
                        .convertDateFormatWith(CommonUtils.currentTimestamp(),
                                "yyyyMMddHHmmss", "MM"), 0);
        int fromYear = CommonUtils.parseIntSafe(CommonUtils
                .convertDateFormatWith(CommonUtils.currentTimestamp(),
                        "yyyyMMddHHmmss", "yyyy"), 0);
        String checkOutStr = "";
        int numMonths = 1;
        if(listCanlendarData != null && listCanlendarData.size() != 0)
        {
            // The list is taken as sorted: its first entry sets the starting month and its last
            // entry sets the span.
            numMonths = CommonUtils.monthsBetween(listCanlendarData.get(0).getDate(),
                    listCanlendarData.get(listCanlendarData.size() - 1)
                            .getDate(), "yyyyMMdd") + 2;
            fromMonth = CommonUtils
                    .parseIntSafe(CommonUtils.convertDateFormatWith(listCanlendarData.get(0).getDate(),
                            "yyyyMMdd", "MM"), 0);
            fromYear = CommonUtils
                    .parseIntSafe(CommonUtils.convertDateFormatWith(listCanlendarData.get(0).getDate(),
                            "yyyyMMdd", "yyyy"), 0);
            // checkOutStr is the day after the last listed date; its cell is marked as an edge in
            // the loop.
            checkOutStr = Canlendar_Activity.nextDay(CommonUtils.parseIntSafe(CommonUtils
                    .convertDateFormatWith(listCanlendarData.get(listCanlendarData.size()-1).getDate(),
                            "yyyyMMdd", "yyyy"), 0), CommonUtils.parseIntSafe(CommonUtils
                    .convertDateFormatWith(listCanlendarData.get(listCanlendarData.size()-1).getDate(),
                            "yyyyMMdd", "MM"), 0), CommonUtils.parseIntSafe(CommonUtils
                    .convertDateFormatWith(listCanlendarData.get(listCanlendarData.size() - 1).getDate(),
                            "yyyyMMdd", "dd"), 0));
        }
        else
        {
            // An empty list lets the loop below call size() without a null check.
            listCanlendarData = new ArrayList();
        }

        // set when the next listed date is not the following day; the next cell is then marked as an edge
        boolean nextIsEdge = false;

        // Kept fixed because fromYear is recomputed for each month from this base.
        int baseYear = fromYear;
        for (int i = 0; i < numMonths; i++) {
            // Carries whole years: with fromMonth 11 and i = 2, (10 + 2) / 12 = 1 year is added,
            // and the month below becomes 1.
            fromYear = baseYear + (fromMonth - 1 + i)/12;                //当大于12个月时  就+1年
            int numDays = daysInMonth(fromYear, (fromMonth - 1 + i)%12 + 1);
            int month;                                                  //计算出在哪个月
            // Maps to 1..12, where a remainder of 0 means December; for example, fromMonth 10 and
            // i = 2 give 12.
            if((fromMonth + i)%12 == 0)
            {
                month = 12;
            }
            else
            {
                month = (fromMonth + i)%12;
            }
            String monthName = month + "月";
            // Only the weekday of day 1 is read, so the time of day left in c does not matter.
            Calendar c = Calendar.getInstance();
            c.set(fromYear, month - 1, 1);
            // Sunday gives 0 and Saturday gives 6, so weeks start on Sunday and this is the number
            // of leading padding cells.
            firstWeekday = c.get(Calendar.DAY_OF_WEEK) - 1;
            int offset = firstWeekday;
            // Each month is exactly 35 cells, five rows of seven. Cell j is a day when offset <= j
            // < numDays + offset, with day number j - offset + 1. For example, offset 3 makes j =
            // 3 day 1, and in a 30-day month the cells from j = 33 on are padding.
            for (int j = 0; j < 35; j++) {
                CalendarDay cellObject = new CalendarDay();
                cellObject.setMonthIndex(i);
                cellObject.setMonthTitle(fromYear + "年" + monthName);
                cellObject.setMarked(false);
                if (j < offset || j >= numDays + offset) {
                    cellObject.setPadding(true);
                } else {

                    // This uses the same i * 35 + j numbering as checkInIndex, so the caller's
                    // index must follow it.
                    if(i*35+j == checkInIndex){
                        cellObject.setSelected(true);
                    }
                    else{
                        cellObject.setSelected(false);
                    }
                    cellObject.setDayNumber(Long.valueOf(j - offset + 1));
                    cellObject.setDate(fromYear + pad2(month) + pad2(j - offset + 1));
                    // Set by the previous day cell and not reset per month, so an edge can carry
                    // across a month boundary; padding cells never consume it.
                    if(nextIsEdge){
                        nextIsEdge = false;
                        cellObject.markEdge();
                        cellObject.setMarked(true);
                    }
                    // Linear search for this date in the listed days; on a match, the cell takes
                    // the listed selection, date and note and is marked.
                    for(int index=0;index<listCanlendarData.size();index++){

                        if((fromYear + pad2(month) + pad2(j - offset + 1)).equals(listCanlendarData.get(index).getDate())) {
                                cellObject.setSelected(listCanlendarData.get(index).isSelected());
                            cellObject.setDate(listCanlendarData.get(index).getDate());
                            cellObject.setNote(listCanlendarData.get(index).getNote());
                             cellObject.setMarked(true);
                            // The last listed date never sets nextIsEdge; the check-out cell covers
                            // that edge.
                            if(index+1 < listCanlendarData.size() && !Canlendar_Activity.nextDay(fromYear, month, j - offset + 1).equals(listCanlendarData.get(index+1).getDate())){
                                // Example: listed days 05 then 07 give a nextDay of 06, which
                                // differs from 07, so the cell for day 06 becomes an edge.
                                nextIsEdge = true;
                            }
                            break;
                        }
                    }
                    // The check-out day can fall in the month after the last listed one.
                    if(checkOutStr.equals(fromYear + pad2(month) + pad2(j - offset + 1))){
                            cellObject.setDate(checkOutStr);
                            cellObject.setMarked(true);
                            cellObject.markEdge();
                    }

                }
                // Padding cells are added too, so every month contributes exactly 35 entries in
                // order.
                days.add(cellObject);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the shared lists after cancelling any requests tagged "CANLENDAR_DATA".
     */
    protected void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);
        if (requestHelper != null) {
            requestHelper.cancelRequests("CANLENDAR_DATA");
            requestHelper = null;
        }
        CommonUtils.clearList(listCanlendarData);
        CommonUtils.clearList(days);
    }

    /**
     * Analytics page name "canlendar" is paired between onPause and onResume.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("canlendar");
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("canlendar");
    }
}
