/*
 * Handles results for the main-group activity. What 999 carries ad JSON, which decides whether to
 * fetch the ad image, store the ad fields in activitySp, or open Huodong_Activity. What 200
 * carries the located station: it updates the shown name and, when the station changed, the stored
 * location and the recommend and discover fragments.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.data.db.LocationStore;
import com.daltarix.JsonParser;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.activitys.huodong.Huodong_Activity;
import com.tools.MyToast;

import java.text.SimpleDateFormat;
import java.util.Date;

final class MenuGroupHandler extends Handler {
	final MenuGroupFragmentActivity activity;

	MenuGroupHandler(MenuGroupFragmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 999:
			this.activity.adInfo = JsonParser.parseAdInfo(message.obj.toString());
			if (this.activity.adInfo == null || this.activity.adInfo.getImgUrl() == null || this.activity.adInfo.getImgUrl().equals("")) {
				this.activity.activitySp.edit().putBoolean("bHDVisible", false).commit();
				break;
			}
			// The current time becomes a number whose digits run from year down to seconds.
			// Because of that digit order, a plain numeric comparison orders it correctly against
			// start and end times in the same format.
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			long time = Long.parseLong(df.format(new Date()));
			// The image is fetched only when no url is stored or the stored url differs from this
			// ad's. It is also fetched only while now lies inside the ad's start-to-end window,
			// both ends included.
			if (!(!this.activity.activitySp.getString("url", "").equals("") && this.activity.activitySp.getString("url", "").equals(this.activity.adInfo.getUrl()))) {
				if ((Long.parseLong(this.activity.adInfo.getEndTime()) >= time) && (Long.parseLong(this.activity.adInfo.getStartTime()) <= time)) {
					new HdImageDownloadThread(this).start();
				}
			}
			// Preferences are written only when no url is stored yet, and once one is, this
			// handler never overwrites them. The later window check uses the stored times, with 0
			// as the default when a time is missing.
			if (this.activity.activitySp.getString("url", "").equals("")) {
				MenuGroupFragmentActivity.savePref(this.activity, "startTime", this.activity.adInfo.getStartTime());
				MenuGroupFragmentActivity.savePref(this.activity, "endTime", this.activity.adInfo.getEndTime());
				MenuGroupFragmentActivity.savePref(this.activity, "url", this.activity.adInfo.getUrl());
                MenuGroupFragmentActivity.savePref(this.activity, "imgUrl", this.activity.adInfo.getImgUrl());
                MenuGroupFragmentActivity.savePref(this.activity, "color", this.activity.adInfo.getColor());
                MenuGroupFragmentActivity.savePref(this.activity, "name", this.activity.adInfo.getName());
                break;
            } else if (Long.parseLong(this.activity.activitySp.getString("endTime", "0")) >= time && Long.parseLong(this.activity.activitySp.getString("startTime", "0")) <= time) {
                Intent intent = new Intent(this.activity, Huodong_Activity.class);
                intent.putExtra("data", this.activity.adInfo);
                this.activity.startActivity(intent);
            }
			break;
		case 200:
			this.activity.locatedStation = JsonParser.parseCityLocation(message.obj.toString());
			this.activity.stationName.setText(this.activity.locatedStation.getStationName());
			// Nothing is saved or refreshed when the global station id and name already equal the
			// parsed ones. A missing id or name counts as a change.
			if (!(Mty_Application.locationInfo.getStationId() != null && Mty_Application.locationInfo.getStationName() != null
					&& Mty_Application.locationInfo.getStationId().equals(this.activity.locatedStation.getStationId()) && Mty_Application.locationInfo
					.getStationName().equals(this.activity.locatedStation.getStationName()))) {
				Mty_Application.locationInfo.setStationId(this.activity.locatedStation.getStationId());
				Mty_Application.locationInfo.setStationName(this.activity.locatedStation.getStationName());
				// LocationStore.save receives these values by position, so reordering this array
				// changes what it gets at each index.
				String[] locationItems = new String[] {
						Mty_Application.locationInfo.getAddress(),
						Mty_Application.locationInfo.getCountry(),
						Mty_Application.locationInfo.getCapital(),
						Mty_Application.locationInfo.getCity(),
						Mty_Application.locationInfo.getStreet(),
						Mty_Application.locationInfo.getProvince(),
						Mty_Application.locationInfo.getDistrict(),
						Mty_Application.locationInfo.getStreetNumber(),
						String.valueOf(Mty_Application.locationInfo.getLatitude()),
						String.valueOf(Mty_Application.locationInfo.getLongitude()),
						String.valueOf(Mty_Application.locationInfo.getRadio()),
						String.valueOf(Mty_Application.locationInfo.getRadius()),
						Mty_Application.locationInfo.getStationName(),
						Mty_Application.locationInfo.getStationId(),
						Mty_Application.locationInfo.getCityName(),
						Mty_Application.locationInfo.getCityId(),
						Mty_Application.locationInfo.getGisShortAddress(), };
				LocationStore.save(Mty_Application.databaseHelper, Mty_Application.locationTable, locationItems);
				// Both fragments are static fields of MenuGroupFragmentActivity and are refreshed
				// only after the new location has been saved.
				MenuGroupFragmentActivity.recommendFragment.refresh();
				MenuGroupFragmentActivity.discoverFragment.reload();
				new MyToast(this.activity.context, "定位位置改变重新获取数据", 500);
			}
			break;
		}
	}

}
