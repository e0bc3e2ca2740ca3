package com.valroza.mty.activitys;

import android.support.v4.view.ViewPager;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

/**
 * 页面切换监听
 */
final class MenuPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Keeps the tab indicator following the pager and updates tab state when a page is selected.
     */
    final MenuGroupFragmentActivity activity;

    MenuPageChangeListener(MenuGroupFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        String debug = "onPageScrolled--currentIndex:" + activity.currentTab + ",arg0:" + position + ",arg1:" + positionOffset + ",arg2:" + positionOffsetPixels;
        Mty_Application.debugLog();
        // While firstLoad is set, the indicator's bounds and layout params are captured before it
        // is moved; indicatorLeft, its left edge, is the base for every offset below.
        if (activity.firstLoad) {
            activity.indicatorLeft = activity.menuIndicate.getLeft();
            activity.indicatorRight = activity.menuIndicate.getRight();
            activity.indicatorTop = activity.menuIndicate.getTop();
            activity.indicatorBottom = activity.menuIndicate.getBottom();
            activity.layoutParams = activity.menuIndicate.getLayoutParams();
            activity.initIndicator();
        }
        // The indicator moves a third of the pixel offset. With screenWidth 1080, page 1 at offset
        // 540 gives indicatorLeft + 180. Integer division truncates.
        if (position == 0){
            activity.menuIndicate.setX(activity.indicatorLeft + (positionOffsetPixels - Mty_Application.screenWidth) / 3);
        }else if (position == 1) {
            activity.menuIndicate.setX(activity.indicatorLeft + positionOffsetPixels / 3);
        }else if (position == 2){
            activity.menuIndicate.setX(activity.indicatorLeft + Mty_Application.screenWidth / 3);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        String debug = "onPageSelected--arg0:" + position;
        Mty_Application.debugLog();
        // With currentTab -1 no tab styling is applied. Otherwise menuTexts and menuImages are
        // indexed by the page, so each page needs an entry.
        if (activity.currentTab == -1) {
            activity.currentTab = position;
            activity.switchTab(activity.currentTab);
        } else {
            activity.currentTab = position;
            activity.switchTab(activity.currentTab);
            CommonUtils.setTabState(activity.menuTexts[activity.currentTab], activity.menuImages[activity.currentTab]);
        }
    }

}
