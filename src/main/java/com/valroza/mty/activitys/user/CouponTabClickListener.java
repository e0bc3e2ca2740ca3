package com.valroza.mty.activitys.user;

import android.view.View;

import com.valroza.mty.R;

/**
 * Each tab layout id routes to its own selection method. Clicks from any other view do nothing.
 */
final class CouponTabClickListener implements android.view.View.OnClickListener {

    final UserCouponActivity activity;

    CouponTabClickListener(UserCouponActivity usercouponactivity) {
        super();
        activity = usercouponactivity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_coupon_all_lay:// 全部
                UserCouponActivity.showAllTab(activity);
                return;
            case R.id.user_coupon_nopay_lay:// 待付款：
                activity.selectNoPayTab();
                return;
            case R.id.user_coupon_traveling_lay:
                UserCouponActivity.showTravelingTab(activity);
                return;
            default:
                return;
        }
    }
}
