/*
 * Routes clicks on the city screen: the locate button asks CityManagerActivity to relocate, and
 * the find button runs a name search with the search box's text.
 */
package com.valroza.mty.activitys;

import android.view.View;

import com.valroza.mty.R;
import com.tools.MyToast;

/**
 * 城市点击事件
 */
final class CityClickListener implements View.OnClickListener {
    final CityManagerActivity activity;

    CityClickListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_gis_btn:
                activity.relocate();
                break;
            case R.id.tv_find://搜索
                // An empty box only shows a one-second toast and sends no request. Whitespace-only
                // text is not empty, so it is searched.
                if (activity.searchEdit.getText().toString().equals("")) {
                    new MyToast(activity.context, "请先输入您要查找的关键字", 1000);
                } else {
                    activity.searchCityByName(activity.searchEdit.getText().toString());
                }
                break;
        }
    }
}
