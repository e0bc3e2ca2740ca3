package com.valroza.mty.activitys.user;

import android.view.View;

import com.valroza.mty.R;

/**
 * Each order tab id routes to its own selection method. Clicks from other views are ignored.
 */
final class OrderTabClickListener implements android.view.View.OnClickListener {

	final UserOrderActivity activity;

	OrderTabClickListener(UserOrderActivity userorderactivity) {
		super();
		activity = userorderactivity;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.user_order_all_lay:
			UserOrderActivity.access$3500(activity);
			return;
		case R.id.user_order_nopay_lay:// 待付款：
			activity.selectNoPayTab();
			return;
		case R.id.user_order_traveling_lay:
			UserOrderActivity.access$4100(activity);
			return;
		default:
			return;
		}
	}
}
