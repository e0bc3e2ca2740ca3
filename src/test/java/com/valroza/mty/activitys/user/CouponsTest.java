/*
 * Checks the coupon screen against the test server's coupons for one signed-in phone. The three
 * tab fragments are reached through static fields of UserCouponActivity, and each loads its own
 * list. A pull after the server forgets the session ends every tab's refresh. When opened from a
 * reservation, the screen returns the picked unused coupon. Sign-in and list helpers come from
 * BookingTest and OrdersTest, since this class does not extend AccountTestCase.
 */
package com.valroza.mty.activitys.user;

import static com.valroza.mty.activitys.recommend.BookingTest.signIn;
import static com.valroza.mty.activitys.user.OrdersTest.loaded;
import static com.valroza.mty.activitys.user.OrdersTest.pullDown;
import static com.valroza.mty.activitys.user.OrdersTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.BookingTest;
import com.valroza.mty.activitys.recommend.MerchantsReserveActivity;
import com.valroza.mty.model.Coupon;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * My coupons in three tabs by type, a failed reload, and picking one for a reservation.
 */
public class CouponsTest extends AppTestCase {

	/**
	 * Maps a raw list of Coupon objects to their titles, so a whole tab can be compared as one
	 * string.
	 */
	static List<String> titles(List coupons) {
		List<String> titles = new ArrayList<String>();
		for (Object coupon : coupons) {
			titles.add(((Coupon) coupon).getTitle());
		}
		return titles;
	}

	@Test
	public void myCouponsSplitIntoUnusedUsedAndExpired() {
		signIn(server, "13800138000");
		User_Center_Activity center = start(User_Center_Activity.class, new Intent());
		center.CouponDetailClick(null);
		// Starting from the intent the user centre fired keeps any extras it set.
		start(UserCouponActivity.class, nextStarted(center));
		UnusedCouponFragment unused = UserCouponActivity.unusedFragment;
		// Each tab fetches separately, so the test waits until all three hold their expected
		// counts.
		waitFor(() -> loaded(unused.coupons, 3) && loaded(UserCouponActivity.usedFragment.coupons, 1)
				&& loaded(UserCouponActivity.expiredFragment.coupons, 1));
		assertEquals("[新用户立减50元, 仙女山专享20元, 南山专享10元]", titles(unused.coupons).toString());
		assertEquals("[春季出游券]", titles(UserCouponActivity.usedFragment.coupons).toString());
		assertEquals("[元旦特惠]", titles(UserCouponActivity.expiredFragment.coupons).toString());
		View row = unused.adapter.getView(0, null, unused.listView);
		assertEquals("50", rowText(row, R.id.item_coupon_num));
		// The time row shows the start date, a dash, then the end date.
		assertEquals("2024-01-01-2099-12-31", rowText(row, R.id.item_coupon_time));
	}

	@Test
	public void aFailedReloadEndsTheRefreshOnEveryTab() {
		signIn(server, "13800138000");
		start(UserCouponActivity.class, new Intent());
		UnusedCouponFragment unused = UserCouponActivity.unusedFragment;
		UsedCouponFragment used = UserCouponActivity.usedFragment;
		ExpiredCouponFragment expired = UserCouponActivity.expiredFragment;
		waitFor(() -> loaded(unused.coupons, 3) && loaded(used.coupons, 1) && loaded(expired.coupons, 1));
		// Lets loads still in flight finish before the session is dropped, so only the pulls below
		// meet the refused session.
		waitForRest();
		server.users.sessions.clear();
		pullDown(unused.listView);
		pullDown(used.listView);
		pullDown(expired.listView);
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		waitForRest();
		// All three tabs report loadState 0 after the refusal, so no tab is left stuck
		// mid-refresh.
		assertTrue(unused.loadState == 0 && used.loadState == 0 && expired.loadState == 0);
	}

	@Test
	public void pickingAnUnusedCouponReturnsItAndAUsedOneDoesNothing() {
		signIn(server, "13800138000");
		MerchantsReserveActivity reserve = start(MerchantsReserveActivity.class, BookingTest.reserveIntent());
		reserve.findViewById(R.id.reserve_huodong_lay).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(reserve).getNextStartedActivityForResult();
		// The reservation screen asks for a coupon with request code 101 and reads the answer back
		// as a result.
		assertEquals(101, pick.requestCode);
		UserCouponActivity screen = start(UserCouponActivity.class, pick.intent);
		UnusedCouponFragment unused = UserCouponActivity.unusedFragment;
		UsedCouponFragment used = UserCouponActivity.usedFragment;
		// Opened for this reservation, the unused tab holds 2 coupons, against 3 in the plain
		// list.
		waitFor(() -> loaded(unused.coupons, 2) && loaded(used.coupons, 1));
		// Tapping a used coupon must not close the screen.
		used.listView.performItemClick(null, 1, 1);
		assertFalse(screen.isFinishing());
		unused.listView.performItemClick(null, 2, 2);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals("20", result.getStringExtra("preferentialPrice"));
		assertEquals("c2", result.getStringExtra("id"));
		assertEquals("仙女山专享20元", result.getStringExtra("title"));
	}
}
