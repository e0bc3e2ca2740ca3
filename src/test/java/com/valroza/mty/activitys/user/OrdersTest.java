/*
 * Checks the order screens against the test server's three orders for one phone. The all, unpaid
 * and traveling tabs load through static fragment fields of UserOrderActivity. A row opens
 * OrderDetailsActivity, where an unpaid order can be paid. After the server drops the session, a
 * pull-down still ends the refresh, so a later pull reloads. Its helpers are shared with
 * CouponsTest.
 */
package com.valroza.mty.activitys.user;

import static com.valroza.mty.activitys.recommend.BookingTest.signIn;
import static com.valroza.mty.activitys.recommend.BookingTest.text;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.OrderDetailsActivity;
import com.valroza.mty.model.OrderInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * My orders: the three tabs, an order's details and paying an unpaid one, and a failed load.
 */
public class OrdersTest extends AppTestCase {

	/**
	 * Returns false while the list is still null, so a waitFor can poll a fragment's list before
	 * its first load.
	 */
	static boolean loaded(List list, int size) {
		return list != null && list.size() == size;
	}

	static String rowText(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Drags a pull-to-refresh view down from its top and lets go, as a user pulls to refresh. */
	public static void pullDown(View view) {
		// All three events carry t as the gesture's down time; the move and the up follow 50 ms
		// apart, dragging from y 10 down to y 2000.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 2000, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 2000, 0));
	}

	@Test
	public void myOrdersShowAnUnpaidOrderWhoseDetailsPayIt() throws Exception {
		signIn(server, "13800138000");
		User_Center_Activity center = start(User_Center_Activity.class, new Intent());
		click(center, "我的订单");
		UserOrderActivity screen = start(UserOrderActivity.class, nextStarted(center));
		AllOrdersFragment all = UserOrderActivity.allFragment;
		waitFor(() -> loaded(all.orders, 3));
		// Row 2 is the unpaid order: its button reads pay-now, while row 0's button shows the
		// awaiting-travel label.
		View row = all.adapter.getView(2, null, all.listView);
		assertEquals("植物园门票", rowText(row, R.id.item_userorder_title));
		assertEquals("￥60", rowText(row, R.id.item_userorder_price));
		assertEquals("下单时间：2025-03-20", rowText(row, R.id.item_userorder_time));
		assertEquals("立即付款", rowText(row, R.id.item_userorder_bt));
		assertEquals("待出行", rowText(all.adapter.getView(0, null, all.listView), R.id.item_userorder_bt));

		// Item positions run one ahead of adapter rows here, so position 3 opens row 2's unpaid
		// order.
		all.listView.performItemClick(null, 3, 3);
		OrderDetailsActivity details = start(OrderDetailsActivity.class, nextStarted(screen));
		assertEquals("南山植物园", text(details, R.id.order_merchants_name));
		assertEquals("20250320100000003", text(details, R.id.order_room_ordernum));
		assertEquals(View.VISIBLE, details.findViewById(R.id.order_details_paylay).getVisibility());
		assertEquals(View.GONE, details.findViewById(R.id.order_details_time_lay).getVisibility());
		// After one second of the payment countdown, the two minute digits read 14.
		advance(1000);
		assertEquals("14", text(details, R.id.order_details_minuteone) + text(details, R.id.order_details_minutetwo));
		((CheckBox) details.findViewById(R.id.order_details_alipay)).setChecked(true);
		details.Payment(null);
		// The server records one pay report, and its payStatus 0 goes with the payment-failed
		// toast the app shows.
		waitFor(() -> server.orders.payReports.size() == 1);
		assertEquals("0", server.orders.payReports.get(0).getString("payStatus"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unpaidAndTravelingTabsKeepTheirStates() {
		signIn(server, "13800138000");
		UserOrderActivity screen = start(UserOrderActivity.class, new Intent());
		NonPaymentOrdersFragment unpaid = UserOrderActivity.noPayFragment;
		TravelingOrdersFragment traveling = UserOrderActivity.travelingFragment;
		waitFor(() -> loaded(unpaid.orders, 1) && loaded(traveling.orders, 1));
		assertEquals("20250320100000003", ((OrderInfo) unpaid.orders.get(0)).getOrderId());
		assertEquals("20250301093000001", ((OrderInfo) traveling.orders.get(0)).getOrderId());
		screen.findViewById(R.id.user_order_traveling_lay).performClick();
		// Tab buttons move the pager: traveling is page 2 and all is page 0.
		assertEquals(2, screen.pager.getCurrentItem());
		screen.findViewById(R.id.user_order_all_lay).performClick();
		assertEquals(0, screen.pager.getCurrentItem());
	}

	@Test
	public void aFailedLoadEndsTheRefreshSoTheNextPullLoads() {
		signIn(server, "13800138000");
		start(UserOrderActivity.class, new Intent());
		AllOrdersFragment all = UserOrderActivity.allFragment;
		NonPaymentOrdersFragment unpaid = UserOrderActivity.noPayFragment;
		TravelingOrdersFragment traveling = UserOrderActivity.travelingFragment;
		waitFor(() -> loaded(all.orders, 3) && loaded(unpaid.orders, 1) && loaded(traveling.orders, 1));
		// Lets the first loads finish before the session is cleared, so only the pulls below are
		// refused.
		waitForRest();
		server.users.sessions.clear();
		pullDown(all.listView);
		pullDown(unpaid.listView);
		pullDown(traveling.listView);
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		waitForRest();
		// Signs the same device back in and drops the server's first order before pulling again.
		server.users.login(com.valroza.mty.Mty_Application.deviceId, "13800138000");
		server.orders.orders.remove(0);
		pullDown(all.listView);
		pullDown(unpaid.listView);
		pullDown(traveling.listView);
		// All goes from 3 to 2 and traveling from 1 to 0, so the removed first order was the
		// traveling one.
		waitFor(() -> loaded(all.orders, 2) && loaded(traveling.orders, 0));
		// Every tab is back at loadState 0, which shows the failed pull did not block the next
		// one.
		assertTrue(all.loadState == 0 && unpaid.loadState == 0 && traveling.loadState == 0);
	}
}
