/*
 * Keeps the order screen's menu indicator moving with the ViewPager's scrolling and highlights the
 * tab for the current position. The first scroll callback fixes indicatorBaseX from the
 * indicator's right edge and clears isFirstPage.
 */
package com.valroza.mty.activitys.user;

import android.support.v4.view.ViewPager;

import com.valroza.mty.Mty_Application;

final class OrderPageChangeListener implements ViewPager.OnPageChangeListener {

	final UserOrderActivity activity;

	OrderPageChangeListener(UserOrderActivity userorderactivity) {
		super();
		activity = userorderactivity;
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		(new StringBuilder("onPageScrolled--currentIndex:"))
				.append(activity.currentTab).append(",arg0:").append(position)
				.append(",arg1:").append(positionOffset).append(",arg2:").append(positionOffsetPixels);
		Mty_Application.debugLog();
		// While isFirstPage is set, the indicator's right edge is taken as the base x in
		// indicatorBaseX.
		if (activity.isFirstPage) {
			activity.indicatorBaseX = activity.menuIndicator.getRight();
			activity.menuIndicator.getRight();
			activity.menuIndicator.getTop();
			activity.menuIndicator.getBottom();
			activity.menuIndicator.getLayoutParams();
			activity.isFirstPage = false;
		}
		// The indicator moves a third of the page offset, using integer division. With screenWidth
		// 720, position 0 at offset 360 gives base + (360 - 720) / 3 = base - 120, position 1 at
		// offset 360 gives base + 120, and position 2 stays at base + 240.
		if (position == 0)
			activity.menuIndicator.setX(activity.indicatorBaseX
					+ (positionOffsetPixels - Mty_Application.screenWidth) / 3);
		else if (position == 1)
			activity.menuIndicator.setX(activity.indicatorBaseX + positionOffsetPixels / 3);
		else if (position == 2)
			activity.menuIndicator.setX(activity.indicatorBaseX
					+ Mty_Application.screenWidth / 3);
		// Called on every scroll callback, so the highlighted tab follows the position during a
		// drag.
		activity.highlightTab(position);

	}

	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
}
