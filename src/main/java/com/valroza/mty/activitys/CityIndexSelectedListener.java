/*
 * Jumps the pinned city list to the section chosen in the side bar index.
 */
package com.valroza.mty.activitys;

/**
 * 索引点击选择监听
 */
final class CityIndexSelectedListener implements com.view.IndexSelectedListener {
    final CityManagerActivity activity;

    CityIndexSelectedListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int index) {
        // Cleared so CityListScrollListener skips the next scroll event instead of moving the side
        // bar again.
        activity.sideBarFollowsScroll = false;
        try {
            int myIndex = 0;
            // Each earlier section adds its item count plus one header row; with sections of 3 and
            // 5 items, index 2 selects position 10.
            for (int i = 0; i < index; i++) {
                myIndex += activity.cityAdapter.getItemCount(i) + 1;
            }
            activity.pinnedListView.setSelection(myIndex);
        } catch (Exception e) {

        }
    }
}
