package com.valroza.mty.activitys;

import android.app.Activity;
import android.content.Intent;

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
    public final void onSectionItemClick(int childPosition, int position) {
        // childPosition indexes cityGroups, and position the city within that group's children.
        String area = ((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position)).getArea();
        String cityName = ((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position)).getCityName();
        String cityId = ((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position)).getCityId();
        double lat = ((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position)).getLat();
        double lng = ((City) ((City) activity.cityGroups.get(childPosition)).getChildren().get(position)).getLng();
        // A non-empty fromPage returns lat, lng and cityId to the caller. Otherwise the stored
        // location is updated. fromPage must not be null. Both paths finish the screen.
        if (!activity.fromPage.equals("")) {
            Intent intent = new Intent();
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("cityId", cityId);
            activity.setResult(Activity.RESULT_OK, intent);
        } else {
            activity.updateGisInfo(area, cityId, cityName, lng, lat);
            Mty_Application.locationInfo.setArea(area);
            Mty_Application.locationInfo.setCityId(cityId);
        }
        activity.finishWithAnimation();
    }
}
