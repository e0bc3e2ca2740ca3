/*
 * Tests reserving, confirming and paying for orders. It drives the reserve and pay screens
 * directly and checks what the server records: orders found by orderNum, their state, and pay
 * reports. The unpaid order is in state "1" and moves to "2" after a paid report. Alipay's answer
 * is switched with PayTask.setPaidForTest, and WeChat answers arrive as extras on the entry
 * activities. The countdown is checked by advancing the clock. Helpers build the intents the
 * reserve and pay screens read, so most tests open them without going through the merchant page.
 */
package com.valroza.mty.activitys.recommend;

import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.user.UserLoginActivity;
import com.valroza.mty.config.AppConfig;
import com.valroza.mty.model.ConfirmedPayInfo;
import com.valroza.mty.model.CreateOrderInfo;
import com.valroza.mty.wxapi.WXEntryActivity;
import com.valroza.mty.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reserve, confirm and pay: an order made from a picked room and stay, the Alipay and WeChat
 * answers, and the rules they rest on (count limits, coupon price, countdown).
 */
public class BookingTest extends AppTestCase {
	/** The seeded unpaid order of the user 13800138000. */
	static final String UNPAID = "20250320100000003";

	/** Signs this device in as a seeded user, through the stand-in and the app's user refresh. */
	public static void signIn(appserver.AppServer server, String phone) {
		// Signs in on the server for this device. The app then refreshes its user, and the wait
		// holds until the phone matches, so screens opened afterwards see the signed-in user.
		server.users.login(Mty_Application.deviceId, phone);
		Mty_Application.requestUserInfo(null, 0);
		waitFor(() -> Mty_Application.userInfo.getPhone().equals(phone));
	}

	/** What MerchantsDetailsActivity.Reserve hands on for two nights of a room at 776, 3 left (the rule tests). */
	public static Intent reserveIntent() {
		CreateOrderInfo info = new CreateOrderInfo();
		info.setBusiId("b3");
		info.setBusiName("仙女山度假酒店");
		info.setLat("29.46");
		info.setLng("107.73");
		info.setAddress("重庆市武隆区仙女山镇");
		info.setCheckInDate("20991001");
		info.setAdultPrice("776");
		info.setExperiencePrice("776");
		// Check-in on the first and check-out on the third give the two nights that days and dates
		// list.
		info.setCheckOutDate("20991003");
		info.setRoomId("r31");
		info.setStatus("0");
		info.setType("room");
		info.setRoomName("豪华大床房");
		info.setDays("2");
		info.setRefundRuleId("入住前一天可免费取消");
		info.setDates(new ArrayList<String>(Arrays.asList("20991001", "20991002")));
		// The room limit that the count test runs into.
		info.setMaxCount(3);
		info.setMinCount("1");
		return new Intent(RuntimeEnvironment.getApplication(), MerchantsReserveActivity.class).putExtra("createOrderInfo", info);
	}

	/** The pay screen's extra for an order, as the reserve screen hands it on. */
	static Intent payIntent(String orderId, String seconds) {
		ConfirmedPayInfo info = new ConfirmedPayInfo();
		info.setOrderId(orderId);
		info.setProduct("ticket");
		info.setTotal("1");
		info.setNowPrice("60");
		info.setOriginalPrice("60");
		info.setPreferentialPrice("0");
		// The countdown start, in seconds, as a string.
		info.setMaxWaittingPay(seconds);
		return new Intent().putExtra("confirmedPayInfo", info);
	}

	static ConfirmedPayActivity payScreen(String orderId, String seconds) {
		return start(ConfirmedPayActivity.class, payIntent(orderId, seconds));
	}

	/** A pay screen only created, so its first tick falls a second later. */
	static ConfirmedPayActivity createdPayScreen(String seconds) {
		return Robolectric.buildActivity(ConfirmedPayActivity.class, payIntent(UNPAID, seconds)).create().get();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static JSONObject order(appserver.AppServer server, String id) {
		// A linear search by orderNum. It returns null when the order is missing, so a later
		// getString would throw.
		for (JSONObject order : server.orders.orders) {
			if (order.optString("orderNum").equals(id)) {
				return order;
			}
		}
		return null;
	}

	@Test
	public void reserveMakesAnUnpaidOrderAndOpensThePayScreen() throws Exception {
		signIn(server, "13800138000");
		MerchantsDetailsActivity details = MerchantsDetailsTest.open("b3");
		// the family suite, from tomorrow for two nights at 588
		((View) details.roomNameView.getParent()).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.house_type_list)).performItemClick(null, 1, 1);
		details.findViewById(R.id.merchants_details_leave_time).performClick();
		Intent request = nextStarted(details);
		Canlendar_Activity calendar = start(Canlendar_Activity.class, request);
		CalendarTest.tap(calendar, day(1));
		// Tapping day 1 and then day 3 picks a two-night stay.
		CalendarTest.tap(calendar, day(3));
		// Passes the calendar's result back to the merchant page.
		shadowOf(details).receiveResult(request, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
		MerchantsDetailsTest.click(details, "立即预订");
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, nextStarted(details));
		assertEquals("共2晚", text(reserve, R.id.merchants_reserve_total_time));
		((EditText) reserve.findViewById(R.id.reserve_name)).setText("张三");
		((EditText) reserve.findViewById(R.id.reserve_phonenum)).setText("13912345678");
		// A second room: 2 rooms × 2 nights × 588 = 2352, the price checked below.
		reserve.AddRoomClick(null);
		reserve.findViewById(R.id.merchants_reserve_putorder).performClick();
		waitFor(() -> shadowOf(reserve).peekNextStartedActivity() != null);
		Intent next = nextStarted(reserve);
		ConfirmedPayInfo info = (ConfirmedPayInfo) next.getSerializableExtra("confirmedPayInfo");
		JSONObject order = order(server, info.getOrderId());
		assertEquals("1", order.getString("state"));
		assertEquals("家庭套房", order.getString("roomName"));
		// inTime is the date followed by six zeros for the time of day.
		assertEquals(day(1) + "000000", order.getString("inTime"));
		assertEquals(day(3) + "000000", order.getString("outTime"));
		assertEquals("2352", order.getString("priceNew"));
		assertEquals("2", order.getString("roomTotal"));
		assertEquals("13912345678", order.getString("contactsPhone"));

		ConfirmedPayActivity pay = start(ConfirmedPayActivity.class, next);
		assertEquals("仙女山度假酒店", text(pay, R.id.confirmed_pay_name));
		assertEquals("2间", text(pay, R.id.confirmed_pay_num));
		assertEquals("￥2352", text(pay, R.id.confirmed_pay_payable));
		assertEquals(View.GONE, pay.findViewById(R.id.confirmed_pay_wechantlay).getVisibility());
		pay.MerchantsMap(null);
		Intent map = nextStarted(pay);
		assertEquals("29.46", map.getStringExtra("lat"));
		assertEquals("107.73", map.getStringExtra("lng"));
		assertEquals("重庆市武隆区仙女山镇", map.getStringExtra("address"));
	}

	@Test
	public void alipayUnpaidSaysPayFailedAndReportsUnpaid() throws Exception {
		signIn(server, "13800138000");
		ConfirmedPayActivity pay = payScreen(UNPAID, "900");
		// With no pay method checked, the click only shows a toast.
		pay.ConfirmendPayClick(null);
		assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
		((CheckBox) pay.findViewById(R.id.confirmed_pay_alipay)).setChecked(true);
		pay.ConfirmendPayClick(null);
		// An unpaid Alipay answer is still reported, with payStatus "0", and the order stays in
		// state "1".
		waitFor(() -> server.orders.payReports.size() == 1);
		assertEquals(UNPAID, server.orders.payReports.get(0).getString("orderId"));
		assertEquals("0", server.orders.payReports.get(0).getString("payStatus"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(pay.isFinishing());
		assertEquals("1", order(server, UNPAID).getString("state"));
	}

	@Test
	public void alipayPaidReportsPaidAndClosesTheOrderScreens() throws Exception {
		signIn(server, "13800138000");
		// The reserve screen is opened first, so that a paid answer can be seen to close it as
		// well.
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, reserveIntent());
		ConfirmedPayActivity pay = payScreen(UNPAID, "900");
		((CheckBox) pay.findViewById(R.id.confirmed_pay_alipay)).setChecked(true);
		PayTask.setPaidForTest(true);
		try {
			pay.ConfirmendPayClick(null);
			waitFor(() -> server.orders.payReports.size() == 1);
		} finally {
			// Restores the static switch even if the wait fails, so later tests get an unpaid
			// answer.
			PayTask.setPaidForTest(false);
		}
		assertEquals("1", server.orders.payReports.get(0).getString("payStatus"));
		waitFor(() -> order(server, UNPAID).optString("state").equals("2"));
		assertTrue(pay.isFinishing());
		assertTrue(reserve.isFinishing());
	}

	@Test
	public void wechatErrorCodeReportsUnpaidAndTheShareCallbackShowsItsText() throws Exception {
		signIn(server, "13800138000");
		// The WeChat callback reports on the order held in AppConfig.orderId.
		AppConfig.orderId = UNPAID;
		WXPayEntryActivity entry = start(WXPayEntryActivity.class, new Intent()
				.putExtra(WXAPIFactory.EXTRA_RESP_TYPE, 5).putExtra(WXAPIFactory.EXTRA_ERR_CODE, -2));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
		waitFor(() -> server.orders.payReports.size() == 1);
		assertEquals("0", server.orders.payReports.get(0).getString("payStatus"));
		assertEquals("1", order(server, UNPAID).getString("state"));

		start(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.EXTRA_REQUEST, WechatHandlerActivity.REQUEST_SHOW)
				.putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信"));
		// The share handler shows its extra info as a toast.
		assertEquals("来自微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void countStaysWithinItsLimitsAndACouponLowersThePayablePrice() {
		signIn(server, "13800138000");
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, reserveIntent());
		reserve.ReduceRoomClick(null);
		// At one room, reducing is refused.
		assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
		reserve.AddRoomClick(null);
		reserve.AddRoomClick(null);
		reserve.AddRoomClick(null);
		// From 1, two adds reach the limit of 3; the third add is refused.
		assertEquals("所选产品在您选的时间段中数量剩余不超过3", ShadowToast.getTextOfLatestToast());
		assertEquals("3间", text(reserve, R.id.merchants_reserve_roomnum));
		// 3 rooms × 776 = 2328.
		assertEquals("￥2328", text(reserve, R.id.merchants_reserve_payable));

		reserve.DiscountClick(null);
		// Answers the discount screen with a coupon worth 20.
		shadowOf(reserve).receiveResult(shadowOf(reserve).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("preferentialPrice", "20").putExtra("id", "c2").putExtra("title", "仙女山专享20元"));
		// 2328 − 20 = 2308.
		assertEquals("￥2308", text(reserve, R.id.merchants_reserve_payable));
		assertEquals("（已优惠20元）", text(reserve, R.id.merchants_reserve_discount));
		reserve.ReduceRoomClick(null);
		// Down to 2 rooms: 1552 − 20 = 1532.
		assertEquals("￥1532", text(reserve, R.id.merchants_reserve_payable));

		// an order that comes with the coupon takes it off from the start
		Intent withCoupon = reserveIntent();
		((CreateOrderInfo) withCoupon.getSerializableExtra("createOrderInfo")).setPreferentialPrice("20");
		reserve = start(MerchantsReserveActivity.class, withCoupon);
		// One room with the coupon already set: 776 − 20 = 756.
		assertEquals("￥756", text(reserve, R.id.merchants_reserve_payable));
	}

	@Test
	public void putOrderChecksTheLoginAndThePhone() {
		Mty_Application.requestUserInfo(null, 0);
		// With no sign-in, the refresh leaves userId empty, so the order button reads as a login
		// prompt.
		waitFor(() -> Mty_Application.userInfo.getUserId().equals(""));
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, reserveIntent());
		assertEquals("请登录", text(reserve, R.id.merchants_reserve_putorder));
		reserve.PutOrder(null);
		assertEquals(UserLoginActivity.class.getName(), nextStarted(reserve).getComponent().getClassName());

		signIn(server, "13800138000");
		reserve = start(MerchantsReserveActivity.class, reserveIntent());
		((EditText) reserve.findViewById(R.id.reserve_name)).setText("张三");
		((EditText) reserve.findViewById(R.id.reserve_phonenum)).setText("1391234");
		reserve.PutOrder(null);
		assertEquals("请输入正确的联系人电话", ShadowToast.getTextOfLatestToast());
		// Still the four seeded orders: the failed check sent nothing.
		assertEquals(4, server.orders.orders.size());
	}

	@Test
	public void countdownShowsMinutesAndSecondsAndStopsAtZero() {
		ConfirmedPayActivity pay = createdPayScreen("61");
		advance(1000);
		// Started at 61 seconds, the first tick shows 01:00 and the next 00:59.
		assertEquals("0100", digits(pay));
		advance(1000);
		assertEquals("0059", digits(pay));
		pay = createdPayScreen("1");
		advance(3000);
		// Started at 1 second, three seconds later the display stops at 00:00 rather than going
		// below zero.
		assertEquals("0000", digits(pay));
	}

	static String digits(ConfirmedPayActivity pay) {
		// Joins the four single-digit views: minute tens, minute ones, second tens, second ones.
		return text(pay, R.id.confirmed_pay_minuteone) + text(pay, R.id.confirmed_pay_minutetwo)
				+ text(pay, R.id.confirmed_pay_secondone) + text(pay, R.id.confirmed_pay_secondtwo);
	}
}
