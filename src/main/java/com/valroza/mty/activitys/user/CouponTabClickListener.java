/*
 * Routes clicks on the coupon screen's three tab layouts to the activity's matching tab methods.
 * Clicks with any other view id do nothing.
 */
package com.valroza.mty.activitys.user;

import android.view.View;

import com.valroza.mty.R;

final class CouponTabClickListener implements android.view.View.OnClickListener {

    final UserCouponActivity activity;

    CouponTabClickListener(UserCouponActivity usercouponactivity) {
        super();
        activity = usercouponactivity;
    }

    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_coupon_all_lay:// 未使用
                UserCouponActivity.showUnusedTab(activity);
                return;
            case R.id.user_coupon_nopay_lay:// 已使用
                activity.selectUsedTab();
                return;
            // The layout with the traveling id acts as the expired-coupons tab on this screen.
            case R.id.user_coupon_traveling_lay:
                UserCouponActivity.showExpiredTab(activity);
                return;
            default:
                return;
        }
    }
}
