package com.valroza.mty.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.data.db.LocationStore;
import com.daltarix.JsonParser;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.activitys.huodong.Huodong_Activity;
import com.tools.MyToast;

import java.io.File;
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
			this.activity.helper = JsonParser.parseAdInfo(message.obj.toString());
			if (this.activity.helper == null || this.activity.helper.getImgUrl() == null || this.activity.helper.getImgUrl().equals("")) {
				this.activity.activitySp.edit().putBoolean("bHDVisible", false).commit();
				break;
			}
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
			long time = Long.parseLong(df.format(new Date()));
			if (!(!this.activity.activitySp.getString("url", "").equals("") && this.activity.activitySp.getString("url", "").equals(this.activity.helper.getUrl()))) {
				if ((Long.parseLong(this.activity.helper.getEndTime()) >= time) && (Long.parseLong(this.activity.helper.getStartTime()) <= time)) {
				    File localImg = new File(Mty_Application.storageDir + "HDIMG/hdimg");
				        Thread thread = new HdImageDownloadThread(this);
				        thread.start();
				}
			}
			if (this.activity.activitySp.getString("url", "").equals("")) {
				MenuGroupFragmentActivity.savePref(this.activity, "startTime", this.activity.helper.getStartTime());
				MenuGroupFragmentActivity.savePref(this.activity, "endTime", this.activity.helper.getEndTime());
				MenuGroupFragmentActivity.savePref(this.activity, "url", this.activity.helper.getUrl());
                MenuGroupFragmentActivity.savePref(this.activity, "imgUrl", this.activity.helper.getImgUrl());
                MenuGroupFragmentActivity.savePref(this.activity, "color", this.activity.helper.getColor());
                MenuGroupFragmentActivity.savePref(this.activity, "name", this.activity.helper.getName());
                break;
            } else if (Long.parseLong(this.activity.activitySp.getString("endTime", "0")) >= time && Long.parseLong(this.activity.activitySp.getString("startTime", "0")) <= time) {
                Intent intent = new Intent(this.activity, Huodong_Activity.class);
                intent.putExtra("data", this.activity.helper);
                this.activity.startActivity(intent);
            }
			break;
		case 200:
			this.activity.cache = JsonParser.parseCityLocation(message.obj.toString());
			this.activity.stationName.setText(this.activity.cache.getStationName());
			if (!(Mty_Application.locationInfo.getStationId() != null && Mty_Application.locationInfo.getStationName() != null
					&& Mty_Application.locationInfo.getStationId().equals(this.activity.cache.getStationId()) && Mty_Application.locationInfo
					.getStationName().equals(this.activity.cache.getStationName()))) {
				Mty_Application.locationInfo.setStationId(this.activity.cache.getStationId());
				Mty_Application.locationInfo.setStationName(this.activity.cache.getStationName());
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
				MenuGroupFragmentActivity.recommendFragment.refresh();
				MenuGroupFragmentActivity.discoverFragment.reload();
				new MyToast(this.activity.context, "定位位置改变重新获取数据", 500);
			}
			break;
		}
	}

}
