package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

/**
 * 回调
 */
final class HotCitySearchCallback implements ResultCallback {
    final CityManagerActivity activity;
    final String keyword;

    HotCitySearchCallback(CityManagerActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onResult(Message msg) {
        String debug = "搜索返回=" + keyword + "--" + msg.obj.toString();
        Mty_Application.debugLog();
        switch (msg.what) {
            case 200:
                // HOTCITY is parsed as hot cities, any other keyword as grouped cities. Both
                // append to cityGroups, and message 200 then sorts and shows them. Other codes are
                // ignored.
                if (keyword.equals("HOTCITY")) {
                    activity.cityGroups.addAll(JsonParser.parseHotCities(msg.obj.toString()));
                } else {
                    activity.cityGroups.addAll(JsonParser.parseCityGroups(msg.obj.toString()));
                }
                activity.messageHandler.sendEmptyMessage(200);
                break;
        }
    }
}
