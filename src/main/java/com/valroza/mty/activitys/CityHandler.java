/*
 * Applies results to the city screen's views according to the message code. Codes 200 and 600 sort
 * cityGroups with ItemOrderComparator, refresh the pinned list and rebuild the side bar index.
 * Code 123, sent by CityDataCallback, parses a located city into the shared location info, and
 * code 999, sent by SearchResultCallback, switches to the search result list.
 */
package com.valroza.mty.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.daltarix.JsonParser;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.City;
import com.tools.ItemOrderComparator;

import java.util.Collections;

/**
 * 城市handler
 */
final class CityHandler extends Handler {
    final CityManagerActivity activity;

    CityHandler(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                // Sorting comes before notifyDataSetChanged and setItems so the list sections and
                // the side bar letters follow one order.
                Collections.sort(activity.cityGroups, new ItemOrderComparator());
                activity.cityAdapter.notifyDataSetChanged();
                activity.sideBar.setItems(activity.cityGroups);
                activity.resizeSideBar();
                break;
            case 600:
                // Same as 200, but the filter text is made visible first.
                activity.filterText.setVisibility(View.VISIBLE);
                Collections.sort(activity.cityGroups, new ItemOrderComparator());
                activity.cityAdapter.notifyDataSetChanged();
                activity.sideBar.setItems(activity.cityGroups);
                activity.resizeSideBar();
                break;
            case 123:
                // msg.obj holds the raw JSON text. The city id and area are stored in the app-wide
                // location info, and the label then reads the area back from that store.
                City cityModel3 = JsonParser.parseCityLocation(msg.obj.toString());
                Mty_Application.locationInfo.setGisCityId(cityModel3.getCityId());
                Mty_Application.locationInfo.setGisArea(cityModel3.getArea());
                activity.gisNameText.setText(Mty_Application.locationInfo.getGisArea());
                break;
            case 999://搜索返回
                // Hides the pinned list, side bar and filter text and shows the search list;
                // SearchTextWatcher reverses this when the box is emptied.
                Mty_Application.dismissLoadingDialog();
                Mty_Application.debugLog();
                activity.searchAdapter.notifyDataSetChanged();
                activity.searchListView.setVisibility(View.VISIBLE);
                activity.pinnedListView.setVisibility(View.GONE);
                activity.sideBar.setVisibility(View.GONE);
                activity.filterText.setVisibility(View.GONE);
                break;
        }
    }
}
