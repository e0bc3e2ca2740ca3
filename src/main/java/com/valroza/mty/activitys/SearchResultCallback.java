/*
 * Receives the city search response, appends the parsed cities to foundCities and sends message
 * 999 so that CityHandler shows the result list.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

/**
 * 搜索返回
 */
final class SearchResultCallback implements ResultCallback {
    final CityManagerActivity activity;

    SearchResultCallback(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Message msg) {
        String debug = "搜索返回=" + msg.obj.toString();
        Mty_Application.debugLog();
        switch (msg.what) {
            case 200:
                // Results are appended to any earlier entries rather than replacing them; the
                // loading dialog is dismissed later, by the 999 handling.
                activity.foundCities.addAll(JsonParser.parseCityList(msg.obj.toString()));
                activity.messageHandler.sendEmptyMessage(999);
                break;
            default:
                // Failure codes only dismiss the loading dialog, and the views stay as they were.
                Mty_Application.dismissLoadingDialog();
                break;

        }

    }
}
