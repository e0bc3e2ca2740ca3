/*
 * Feeds the order screen's ViewPager from the activity's fragments list, one page per entry.
 */
package com.valroza.mty.activitys.user;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.valroza.mty.Mty_Application;

final class OrderPagerAdapter extends FragmentStatePagerAdapter {

	final UserOrderActivity activity;

	public OrderPagerAdapter(UserOrderActivity userorderactivity,
			FragmentManager fragmentmanager) {
		super(fragmentmanager);
		this.activity = userorderactivity;
	}

	public int getCount() {
		// A null list reports zero pages, so getItem is never asked for an item.
		return activity.fragments != null ? activity.fragments.size() : 0;
	}

	public Fragment getItem(int i) {
		(new StringBuilder("getItem--in:")).append(activity.fragments.size())
				.append(",obj:").append(activity.fragments.get(i));
		Mty_Application.debugLog();
		// Expects i within the list's range; the log line above already indexes the list with it.
		return (Fragment) activity.fragments.get(i);
	}

}
