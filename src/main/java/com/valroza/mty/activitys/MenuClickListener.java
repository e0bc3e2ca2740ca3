/*
 * Handles taps on the home screen's menu bar. The station and user icon views open
 * CityManagerActivity or User_Center_Activity with a slide-in animation, and the three menu
 * layouts switch the visible tab inside MenuGroupFragmentActivity.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.view.View;

import com.valroza.mty.R;
import com.valroza.mty.activitys.user.User_Center_Activity;

/**
 * 主页菜单栏监听
 */
final class MenuClickListener implements View.OnClickListener {
    final MenuGroupFragmentActivity activity;

    MenuClickListener(MenuGroupFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // intent stays null for tab switches and unknown ids, so an activity is started only in
        // the two screen-opening cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.station_layout:
                intent = new Intent(activity, CityManagerActivity.class);
                break;
            case R.id.userIconView:
                intent = new Intent(activity, User_Center_Activity.class);
                break;
            case R.id.menuLayout0:
                activity.selectDiscoveryTab();
                break;
            case R.id.menuLayout1:
                activity.selectRecommendTab(true);
                break;
            case R.id.menuLayout2:
                activity.selectContactTab();
                break;
            default:
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
            // The new screen slides in from the right while the current one stays in place.
            activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        }
    }
}
