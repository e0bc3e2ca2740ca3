/*
 * Restores the city screen's normal layout when the search box is emptied: the search results
 * hide, and the pinned list, side bar and filter text show again.
 */
package com.valroza.mty.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 搜索改变
 */
final class SearchTextWatcher implements TextWatcher {
    final CityManagerActivity activity;

    SearchTextWatcher(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the box's text rather than s. Only the empty case acts, so typing never shows the
        // search list; it appears only after a search returns.
        if (activity.searchEdit.getText().toString().equals("")) {
            activity.searchListView.setVisibility(View.GONE);
            activity.pinnedListView.setVisibility(View.VISIBLE);
            activity.sideBar.setVisibility(View.VISIBLE);
            activity.filterText.setVisibility(View.VISIBLE);
        }
    }
}
