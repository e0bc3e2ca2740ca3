/*
 * Keeps the coupon screen's tab indicator moving with the ViewPager's scrolling and recolours the
 * tabs; only onPageScrolled does work. The first scroll callback while firstSelect is set records
 * indicatorBaseX, and clearFirstSelect on the activity stops that step from running again.
 */
package com.valroza.mty.activitys.user;

import android.support.v4.view.ViewPager;

import com.valroza.mty.Mty_Application;

final class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final UserCouponActivity activity;
    
    CouponPageChangeListener(UserCouponActivity usercouponactivity) {
        super();
        activity = usercouponactivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        (new StringBuilder("onPageScrolled--currentIndex:")).append(activity.currentIndex).append(",arg0:").append(position).append(",arg1:").append(positionOffset).append(",arg2:").append(positionOffsetPixels);
        Mty_Application.debugLog();
        // While firstSelect is set, the indicator's right edge is taken as the base x in
        // indicatorBaseX.
        if (activity.firstSelect) {
            activity.indicatorBaseX = activity.indicator.getRight();
            activity.indicator.getRight();
            activity.indicator.getTop();
            activity.indicator.getBottom();
            activity.indicator.getLayoutParams();
            UserCouponActivity.clearFirstSelect(activity);
        }
        // The indicator moves a third of the scroll distance, using integer division. With
        // screenWidth 1080, position 0 at offset 540 gives base + (540 - 1080) / 3 = base - 180,
        // position 1 at offset 540 gives base + 180, and position 2 fixes it at base + 360.
        if (position == 0) {
            activity.indicator.setX(activity.indicatorBaseX + (positionOffsetPixels - Mty_Application.screenWidth) / 3);
        } else if (position == 1) {
            activity.indicator.setX(activity.indicatorBaseX + positionOffsetPixels / 3);
        } else if (position == 2) {
            activity.indicator.setX(activity.indicatorBaseX + Mty_Application.screenWidth / 3);
        }
        
        // Runs on every scroll callback, so the tab colours follow the page at the current scroll
        // position while the drag is still in progress, not only once a page settles.
        UserCouponActivity.updateTabColors(activity, position);
    }
    
	@Override
	public void onPageScrollStateChanged(int arg0) {	

	}
	
	
	@Override
	public void onPageSelected(int arg0) {

	}
    
}
