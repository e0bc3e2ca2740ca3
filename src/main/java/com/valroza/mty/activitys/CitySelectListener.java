/*
 * Handles a city pick from either the search results or the sectioned city list, then finishes the
 * city screen. When fromPage is not empty, the city's coordinates and id go back to the caller as
 * an OK result. Otherwise the city becomes the app's current city and is saved as recent.
 */
package com.valroza.mty.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.City;
import com.view.SectionItemClickListener;

/**
 * 列表点击事件
 */
final class CitySelectListener extends SectionItemClickListener {
    final CityManagerActivity activity;

    CitySelectListener(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // 搜索结果列表：position 即 foundCities 的下标
        if (adapterView == activity.searchListView) {
            pick((City) activity.foundCities.get(position));
        } else {
            // Taps in any other list are left to the base class's handling.
            super.onItemClick(adapterView, view, position, id);
        }
    }

    @Override
    public final void onSectionItemClick(int childPosition, int position) {
        // childPosition indexes the group in cityGroups, and position indexes the city inside that
        // group's children.
        pick((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position));
    }

    private void pick(City city) {
        String area = city.getArea();
        String cityName = city.getCityName();
        String cityId = city.getCityId();
        double lat = city.getLat();
        double lng = city.getLng();
        // With a caller page, only lat, lng and cityId are returned; area and name are not sent
        // back, and nothing is saved or changed app-wide.
        if (!activity.fromPage.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("cityId", cityId);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            CityManagerActivity.saveRecentCity(area, cityId, cityName, lng, lat);
            Mty_Application.locationInfo.setArea(area);
            Mty_Application.locationInfo.setCityId(cityId);
        }
        activity.finishWithAnimation();
    }
}
