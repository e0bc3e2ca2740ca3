/*
 * Opens the merchant details screen for a busiId and checks what it binds from the server's reply:
 * address, notice, weather, room and price, videos, services and features. Shared helpers serve
 * the other recommend tests: open waits until the name is filled in, click finds a view anywhere
 * in the window by its exact text, day gives a yyyyMMdd date relative to today, and text reads a
 * TextView. Some tests edit server.busi's merchants or nights before opening, to reach the paths
 * for missing data. Others follow the reserve button through the order it hands on, or the share
 * panel through its result toast.
 */
package com.valroza.mty.activitys.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;
import com.valroza.mty.model.CalendarDay;
import com.valroza.mty.model.HouseInfo;
import com.valroza.mty.model.CreateOrderInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The merchant details screen: the reply bound into the screen, the room popup, sharing and the
 * order handed to the reserve screen.
 */
public class MerchantsDetailsTest extends AppTestCase {

	static MerchantsDetailsActivity open(String busiId) {
		MerchantsDetailsActivity details = start(MerchantsDetailsActivity.class, new Intent().putExtra("busiId", busiId));
		// The details load asynchronously. A non-empty name shows that the reply has been bound,
		// so callers can assert on the other views straight away.
		waitFor(() -> details.nameView.getText().length() > 0);
		return details;
	}

	/** Clicks the view showing this text, as a tap on it would. */
	public static void click(Activity activity, String text) {
		// The search starts at the decor view, so a match anywhere in the window counts, not only
		// inside the content layout.
		View view = find(activity.getWindow().getDecorView(), text);
		assertNotNull(text, view);
		view.performClick();
	}

	/**
	 * Searches depth-first and returns the first TextView, Buttons included since they extend it,
	 * whose whole text equals the target; returns null when nothing matches.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		// The instanceof check runs on every pass, so a leaf view simply ends the loop.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The day offset days from today, yyyyMMdd. */
	static String day(int offset) {
		// Uses the current moment in the default time zone. Offsets roll across month and year
		// ends; for example, day(1) on December 31st gives the next January 1st.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void showsTheMerchantItsRoomsWeatherAndVideos() {
		MerchantsDetailsActivity details = open("b3");
		assertEquals("重庆市武隆区仙女山镇", text(details.addressView));
		assertEquals("入住时间14:00以后，离店时间12:00以前。", text(details.noticeView));
		assertEquals("11~18℃  \n小雨", text(details.weatherView));
		assertEquals("空气质量：优", text(details.skyView));
		assertEquals("预警信息：2", text(details.warnView));
		assertEquals("豪华大床房", text(details.roomNameView));
		// today to tomorrow: one night at 388
		assertEquals("￥388", text((TextView) details.findViewById(R.id.merchants_details_roomprice)));
		assertEquals("2个", text(details.videoTotalView));
		// Counts of 4 services and 2 features confirm that each list's adapter was filled from the
		// reply.
		assertEquals(4, details.serviceGridView.getAdapter().getCount());
		assertEquals(2, details.featureListView.getAdapter().getCount());
		assertEquals(2, details.dots.length);
	}

	@Test
	public void pickingARoomInThePopupShowsItsNameAndPrice() {
		MerchantsDetailsActivity details = open("b3");
		((View) details.roomNameView.getParent()).performClick();
		// Robolectric's application shadow reports the most recently shown popup window.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView rooms = (ListView) popup.getContentView().findViewById(R.id.house_type_list);
		assertEquals(2, rooms.getAdapter().getCount());
		// Position 1 picks the second room. The screen switches to that room's name and price, and
		// the popup closes.
		rooms.performItemClick(null, 1, 1);
		assertEquals("家庭套房", text(details.roomNameView));
		assertEquals("￥588", text((TextView) details.findViewById(R.id.merchants_details_roomprice)));
		assertFalse(popup.isShowing());
	}

	@Test
	public void aReplyWithoutWeatherOrRoomsStillShowsTheMerchant() throws Exception {
		// Keys are removed from the merchant's JSON before the screen opens, so the reply arrives
		// without weather and rooms.
		server.busi.merchants.get("b2").remove("weather");
		server.busi.merchants.get("b2").remove("rooms");
		MerchantsDetailsActivity details = open("b2");
		assertEquals("磁器口古镇", text(details.nameView));
		assertEquals("空气质量：-", text(details.skyView));
		assertEquals("", text(details.roomNameView));
		click(details, "立即预订");
		// With no room there is nothing to book, so a toast is shown and no screen is started.
		assertEquals("当前商品不可预定！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, nextStarted(details));
		// a room without a calendar has no price
		server.busi.nights.remove("b3-r1");
		assertEquals("暂无报价", text((TextView) open("b3").findViewById(R.id.merchants_details_roomprice)));
	}

	@Test
	public void reserveHandsTheStayToTheReserveScreenAndItsRules() {
		MerchantsDetailsActivity details = open("b3");
		click(details, "立即预订");
		Intent next = nextStarted(details);
		assertEquals(MerchantsReserveActivity.class.getName(), next.getComponent().getClassName());
		// The order travels to the reserve screen as a Serializable extra under createOrderInfo.
		CreateOrderInfo order = (CreateOrderInfo) next.getSerializableExtra("createOrderInfo");
		assertEquals("b3", order.getBusiId());
		assertEquals("仙女山度假酒店", order.getBusiName());
		assertEquals("b3-r1", order.getPayId());
		assertEquals("room", order.getProduct());
		assertEquals(day(0), order.getCheckInDate());
		assertEquals(day(1), order.getCheckOutDate());
		assertEquals("1", order.getNights());
		assertEquals(388, (int) Integer.valueOf(order.getNowPrice()));
		// The default stay is today to tomorrow, a single night, so the stock and the shortage
		// dates come from day 0 alone.
		assertEquals(5, order.getStock());
		assertEquals(Arrays.asList(day(0)), order.getShortageDates());
		assertEquals("1", order.getMinCount());
		// The reserve screen is started from the same intent, and its rules link leads on to the
		// rules screen.
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, next);
		click(reserve, "退改规则");
		MerchantsRulesActivity rules = start(MerchantsRulesActivity.class, nextStarted(reserve));
		assertEquals("入住前一天18:00前可免费取消，之后取消扣除首晚房费。", text((TextView) rules.findViewById(R.id.merchants_rule)));
	}

	@Test
	public void reserveWeighsOnlyTheNightsOfTheStay() throws Exception {
		// the calendar ends on January 31st, and its first day has more rooms than the two nights
		List<JSONObject> nights = new ArrayList<JSONObject>();
		// Each night's JSON lists rday, dollar, shengyu and total; only the rday and shengyu
		// values differ between nights.
		for (String[] night : new String[][] { { "20990129", "5" }, { "20990130", "3" }, { "20990131", "3" } }) {
			nights.add(new JSONObject().put("rday", night[0]).put("dollar", 428).put("shengyu", Integer.parseInt(night[1])).put("total", 5));
		}
		server.busi.nights.put("b3-r1", nights);
		MerchantsDetailsActivity details = open("b3");
		details.findViewById(R.id.merchants_details_checkin_time).performClick();
		Intent request = nextStarted(details);
		Canlendar_Activity calendar = start(Canlendar_Activity.class, request);
		CalendarTest.tap(calendar, "20990130");
		// February 1st is past the calendar's last listed night, yet it still works as the
		// check-out day.
		CalendarTest.tap(calendar, "20990201");
		// Hands the calendar's own result code and intent back to the details screen.
		shadowOf(details).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
		click(details, "立即预订");
		Intent next = nextStarted(details);
		// The assertion message is the latest toast, so a refused booking reports why it was
		// refused.
		assertNotNull(ShadowToast.getTextOfLatestToast(), next);
		CreateOrderInfo order = (CreateOrderInfo) next.getSerializableExtra("createOrderInfo");
		// Stock is 3, the rooms left on the stay's nights, not the 5 on January 29th, which is
		// outside the stay.
		assertEquals(3, order.getStock());
		assertEquals(Arrays.asList("20990130", "20990131"), order.getShortageDates());
		// a check-out day listed with no room left is no night of the stay
		CalendarDay checkOut = new CalendarDay();
		checkOut.setDay("20990201");
		((HouseInfo) details.roomList.get(0)).getCalendarDays().add(checkOut);
		click(details, "立即预订");
		assertNotNull(ShadowToast.getTextOfLatestToast(), nextStarted(details));
	}

	/** Taps share and, in the share panel that opens, the first platform. */
	private static void share(MerchantsDetailsActivity details) {
		// The current dialog is remembered, so the wait below only ends on a newly shown share
		// panel.
		Dialog before = ShadowDialog.getLatestDialog();
		click(details, "分享");
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.share_platform_list)).getChildAt(0).performClick();
	}

	@Test
	public void shareOpensTheSharePanelAndReportsTheResult() {
		MerchantsDetailsActivity details = open("b1");
		share(details);
		// With nothing set, the share ends in the failure toast.
		waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
		ShareSDK.setShareSucceeds(true);
		try {
			share(details);
			waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// The flag is reset in finally, so later tests start with sharing failing again even
			// if the wait above fails.
			ShareSDK.setShareSucceeds(false);
		}
	}
}
