/*
 * Checks User_Center_Activity signed out and signed in. Signed out, it shows the login prompt,
 * refuses the coupon row with a please-log-in toast and sends the head row to the login screen.
 * Signed in, it shows the fetched user and opens the profile editor, coupons, orders and messages.
 * Sharing the app goes through a dialog of platforms and reports failure or success, following the
 * share switch.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.MerchantsDetailsTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user centre signed out and signed in, its buttons, and sharing the app.
 */
public class UserCenterTest extends AccountTestCase {

	private User_Center_Activity open() {
		return start(User_Center_Activity.class, new Intent());
	}

	/**
	 * Clicks a row by id and returns the class name of the activity it started.
	 */
	private static String next(User_Center_Activity center, int id) {
		click(center, id);
		return nextStarted(center).getComponent().getClassName();
	}

	@Test
	public void signedOutShowsLoginAndAsksForIt() {
		User_Center_Activity center = open();
		assertEquals("点击登录", text(center, R.id.tv_name));
		assertEquals(View.GONE, center.findViewById(R.id.user_center_level).getVisibility());
		click(center, R.id.coupon_detail_layout);
		assertEquals("请先登录!", toast());
		assertEquals(UserLoginActivity.class.getName(), next(center, R.id.user_head_layout));
		// Settings open even when no user is signed in.
		assertEquals(UserSettingActivity.class.getName(), next(center, R.id.normal_setting_layout));
	}

	@Test
	public void signedInShowsTheUserAndOpensProfileCouponsOrdersAndMessages() {
		signIn("13800138000");
		User_Center_Activity center = open();
		assertEquals("三哥", text(center, R.id.tv_name));
		assertEquals("爱旅行", text(center, R.id.tv_signature));
		assertEquals("旅游达人", text(center, R.id.tv_title));
		assertEquals(View.VISIBLE, center.findViewById(R.id.user_center_level).getVisibility());
		assertEquals(UserEditInfoActivity.class.getName(), next(center, R.id.user_head_layout));
		click(center, R.id.coupon_detail_layout);
		// Opened from the user centre, the coupon screen gets an empty busicid.
		assertEquals("", nextStarted(center).getStringExtra("busicid"));
		MerchantsDetailsTest.click(center, "我的订单");
		assertEquals(UserOrderActivity.class.getName(), nextStarted(center).getComponent().getClassName());
		MerchantsDetailsTest.click(center, "消息中心");
		assertEquals(UserMessageActivity.class.getName(), nextStarted(center).getComponent().getClassName());
	}

	/** Opens the share panel from the user centre and picks a platform by its shown name. */
	private static void shareTo(User_Center_Activity center, String platform) {
		click(center, R.id.share_layout);
		// Waits until a dialog is both created and showing before reading its platform list.
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog panel = ShadowDialog.getLatestDialog();
		ViewGroup list = (ViewGroup) panel.findViewById(R.id.share_platform_list);
		// Clicks every child whose label matches; with no match, nothing is clicked and the
		// closed-panel check below fails.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((TextView) list.getChildAt(i)).getText().toString().equals(platform)) {
				list.getChildAt(i).performClick();
			}
		}
		assertTrue(!panel.isShowing());
		// Lets the share result post its toast before the caller reads it.
		advance(0);
	}

	@Test
	public void shareTheAppReportsTheOutcome() {
		User_Center_Activity center = open();
		shareTo(center, "微信");
		// The share switch starts false in each test, so the first share reports failure.
		assertEquals("分享失败", toast());
		ShareSDK.setShareSucceeds(true);
		shareTo(center, "新浪微博");
		assertEquals("分享成功", toast());
	}
}
