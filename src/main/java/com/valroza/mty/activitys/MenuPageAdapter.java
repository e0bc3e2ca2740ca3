/*
 * Supplies the home screen's ViewPager with the fragments held in
 * MenuGroupFragmentActivity.fragments, indexed by page position.
 */
package com.valroza.mty.activitys;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valroza.mty.Mty_Application;

/**
 * 页面切换适配器
 */
final class MenuPageAdapter extends FragmentStatePagerAdapter {
    final MenuGroupFragmentActivity activity;

    public MenuPageAdapter(MenuGroupFragmentActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        // Reads fragments.get(position) for the log too, so position must be within the list.
        String debug = "getItem--in:" + activity.fragments.size() + ",obj:" + activity.fragments.get(position);
        Mty_Application.debugLog();
        return activity.fragments.get(position);
    }

    @Override
    public final int getCount() {
        // A null list gives zero pages instead of failing.
        return (activity.fragments != null ? activity.fragments.size() : 0);
    }
}
