/*
 * Feeds the coupon screen's ViewPager from the activity's fragments list, one page per entry, so
 * the pager shows exactly the fragments the activity holds.
 */
package com.valroza.mty.activitys.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valroza.mty.Mty_Application;

final class CouponPagerAdapter extends FragmentStatePagerAdapter {
    final UserCouponActivity activity;

    public CouponPagerAdapter(UserCouponActivity usercouponactivity,
                              FragmentManager fragmentmanager) {

        super(fragmentmanager);
        activity = usercouponactivity;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks for an item.
        return activity.fragments != null ? activity.fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        (new StringBuilder("getItem--in:")).append(activity.fragments.size()).append(",obj:").append(activity.fragments.get(i));
        Mty_Application.debugLog();
        // Expects a non-null list and i within its range; the log line above already indexes the
        // list with i.
        return activity.fragments.get(i);
    }

}
