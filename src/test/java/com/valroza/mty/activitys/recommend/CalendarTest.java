/*
 * Drives the room calendar that the details screen opens for check-in. openCalendar clicks the
 * check-in time, captures the request and starts the calendar with its intent. tap then finds a
 * date's grid position through cell and clicks that position. The first tap picks check-in and the
 * second picks check-out, which finishes the calendar with RESULT_OK and both dates. One test
 * hands that result back to the details screen to check the nights and the total. Dates are
 * yyyyMMdd strings from day(offset), so every check is relative to today.
 */
package com.valroza.mty.activitys.recommend;

import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.day;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.open;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;
import com.valroza.mty.model.CalendarDay;
import com.tools.CommonUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Picking the stay on a room's calendar, and the calendar's rules.
 */
public class CalendarTest extends AppTestCase {

	/** The position of the day cell of this yyyyMMdd date. */
	static int cell(Canlendar_Activity calendar, String date) {
		// Padding cells before a month's first day are blank, so they are skipped before their
		// date is compared; the index returned is the adapter position a grid click needs.
		for (int i = 0; i < calendar.days.size(); i++) {
			CalendarDay cell = (CalendarDay) calendar.days.get(i);
			if (!cell.isBlank() && cell.getDate().equals(date)) {
				return i;
			}
		}
		// Failing here, rather than returning -1, keeps a missing date from becoming a click on
		// some other cell.
		throw new AssertionError("no cell " + date);
	}

	/** Taps the day cell of this yyyyMMdd date. */
	static void tap(Canlendar_Activity calendar, String date) {
		AdapterView<?> grid = (AdapterView<?>) calendar.findViewById(R.id.canlendar_list);
		// performItemClick calls the grid's item click listener with this position, as a tap
		// would; the view and id arguments are left as null and 0.
		grid.performItemClick(null, cell(calendar, date), 0);
	}

	/** The price the cell at this position shows. */
	private static String cost(Canlendar_Activity calendar, int position) {
		// The cell view is built fresh from the adapter with no recycled view, so the price is
		// what the adapter binds for that position whether or not it is on screen.
		View view = calendar.adapter.getView(position, null, (ViewGroup) calendar.findViewById(R.id.canlendar_list));
		return text((TextView) view.findViewById(R.id.tv_cost));
	}

	/** Opens the calendar the details screen asks for, and the request it made. */
	private static Canlendar_Activity openCalendar(MerchantsDetailsActivity details, ShadowActivity.IntentForResult[] request) {
		details.findViewById(R.id.merchants_details_checkin_time).performClick();
		// The request goes back through the one-element array, so the caller can later deliver the
		// calendar's result against the same intent.
		request[0] = shadowOf(details).getNextStartedActivityForResult();
		// The details screen must open the calendar with request code 100.
		assertEquals(100, request[0].requestCode);
		return start(Canlendar_Activity.class, request[0].intent);
	}

	@Test
	public void theChosenStaySetsTheDatesAndThePrice() {
		MerchantsDetailsActivity details = open("b3");
		ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
		Canlendar_Activity calendar = openCalendar(details, request);
		// each listed night shows its price; padding cells and unlisted days show none
		assertEquals("￥388", cost(calendar, cell(calendar, day(0))));
		// Day 4 shows a different price from day 0, so each night carries its own price rather
		// than one room rate.
		assertEquals("￥428", cost(calendar, cell(calendar, day(4))));
		for (int i = 0; i < calendar.days.size(); i++) {
			CalendarDay cell = (CalendarDay) calendar.days.get(i);
			// Every blank cell, and every date before today or after day 59, must show an empty
			// price string.
			if (cell.isBlank() || cell.getDate().compareTo(day(0)) < 0 || cell.getDate().compareTo(day(59)) > 0) {
				assertEquals("", cost(calendar, i));
			}
		}
		// The first tap only sets check-in: the calendar stays open and asks for the check-out
		// date.
		tap(calendar, day(0));
		assertEquals("请选择离店时间", text(calendar.messageText));
		tap(calendar, day(2));
		// The second tap ends the stay. Days 0 to 2 make two nights, and the calendar finishes
		// with its result set.
		assertTrue(calendar.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
		Intent result = shadowOf(calendar).getResultIntent();
		assertEquals(day(2), result.getStringExtra("checkOut_time"));
		// receiveResult delivers the calendar's result to the details screen, as its return would.
		shadowOf(details).receiveResult(request[0].intent, Activity.RESULT_OK, result);
		assertEquals("共2晚", text((TextView) details.findViewById(R.id.merchants_details_total_time)));
		// The room price is the sum of the stay's two nights; 776 matches two nights at 388.
		assertEquals("￥776", text((TextView) details.findViewById(R.id.merchants_details_roomprice)));
	}

	@Test
	public void aStayCannotRunOverASoldOutNight() {
		// the first room has no room left on the night 3 days from now
		Canlendar_Activity calendar = openCalendar(open("b3"), new ShadowActivity.IntentForResult[1]);
		// Day 3 is sold out, so it cannot be check-in: the tap is refused and the prompt still
		// asks for check-in.
		tap(calendar, day(3));
		assertEquals("请选择入住时间", text(calendar.messageText));
		tap(calendar, day(2));
		// A stay from day 2 to day 5 would cross the sold-out night of day 3. The calendar stays
		// open, and the toast names that date in the yyyy年MM月dd日 form.
		tap(calendar, day(5));
		assertFalse(calendar.isFinishing());
		assertEquals(CommonUtils.convertDateFormatWith(day(3), "yyyyMMdd", "yyyy年MM月dd日") + "不能选择", ShadowToast.getTextOfLatestToast());
		// The sold-out day can still be check-out, since no night is spent on it, so day 2 to day
		// 3 finishes the calendar.
		tap(calendar, day(3));
		assertTrue(calendar.isFinishing());
		assertEquals(day(3), shadowOf(calendar).getResultIntent().getStringExtra("checkOut_time"));
	}

	@Test
	public void aRangeOverNewYearKeepsEachMonthsYear() {
		// The listed days straddle a year change, to check that each month's header and layout use
		// that month's own year.
		ArrayList<CalendarDay> days = new ArrayList<CalendarDay>();
		for (String date : new String[] { "20241230", "20241231", "20250101", "20250102" }) {
			CalendarDay day = new CalendarDay();
			day.setDay(date);
			days.add(day);
		}
		Canlendar_Activity calendar = start(Canlendar_Activity.class, new Intent().putExtra("listCanlendarData", days));
		assertEquals("2024年12月", ((CalendarDay) calendar.days.get(0)).getHeaderText());
		// December 2024 starts on a Sunday, so its 31 days fill 5 weeks of 7 cells, positions 0 to
		// 34, and January's first cell is at 35.
		assertEquals("2025年1月", ((CalendarDay) calendar.days.get(35)).getHeaderText());
		// December 2024 starts on a Sunday, January 2025 on a Wednesday
		assertEquals("20241201", ((CalendarDay) calendar.days.get(0)).getDate());
		// January 1st, a Wednesday, follows three padding cells (Sunday to Tuesday), so it sits at
		// 35 + 3 = 38.
		assertEquals("20250101", ((CalendarDay) calendar.days.get(35 + 3)).getDate());
		tap(calendar, "20241231");
		// 20250103 is not among the listed days but lies in January's grid, so it can still be
		// tapped as check-out.
		tap(calendar, "20250103");
		Intent result = shadowOf(calendar).getResultIntent();
		assertEquals("20241231", result.getStringExtra("checkIn_time"));
		assertEquals("20250103", result.getStringExtra("checkOut_time"));
	}
}
