/*
 * Sends clicks on the order screen's three tab layouts to the activity's tab selection methods.
 * Clicks with any other view id do nothing.
 */
package com.valroza.mty.activitys.user;

import android.view.View;

import com.valroza.mty.R;

final class OrderTabClickListener implements android.view.View.OnClickListener {

	final UserOrderActivity activity;

	OrderTabClickListener(UserOrderActivity userorderactivity) {
		super();
		activity = userorderactivity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_order_all_lay:
			activity.selectAllTab(true);
			return;
		case R.id.user_order_nopay_lay:// 待付款：
			activity.selectNoPayTab();
			return;
		case R.id.user_order_traveling_lay:
			activity.selectTravelingTab();
			return;
		default:
			return;
		}
	}
}
