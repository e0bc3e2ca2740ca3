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
    final String tag;

    HotCitySearchCallback(CityManagerActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onResult(Message msg) {
        String debug = "搜索返回=" + tag + "--" + msg.obj.toString();
        Mty_Application.debugLog();
        switch (msg.what) {
            case 200:
                // HOTCITY is parsed as hot cities, any other tag as grouped cities. Both
                // append to cityGroups, and message 200 then sorts and shows them. Other codes are
                // ignored.
                if (tag.equals("HOTCITY")) {
                    activity.cityGroups.addAll(JsonParser.parseHotCities(msg.obj.toString()));
                } else {
                    activity.cityGroups.addAll(JsonParser.parseCityGroups(msg.obj.toString()));
                }
                activity.messageHandler.sendEmptyMessage(200);
                break;
        }
    }
}
