package com.valroza.mty.activitys;

import android.widget.AbsListView;

/**
 * 列表滑动监听
 */
final class CityListScrollListener implements AbsListView.OnScrollListener {
    final CityManagerActivity activity;

    CityListScrollListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While sideBarFollowsScroll is true, the side bar follows the first visible section. A
        // false value skips one scroll event and resets it to true.
        if (activity.sideBarFollowsScroll) {
            activity.sideBar.setSelectedIndex(activity.cityAdapter.getSectionForPosition(firstVisibleItem));
        } else {
            activity.sideBarFollowsScroll = true;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
