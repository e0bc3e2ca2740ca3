/*
 * On message 200, posted after the forecast is parsed, it closes the loading dialog, ends the
 * scroll view's refresh, redraws the forecast chart and refreshes the warning list; other codes
 * are ignored.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

class WeatherHandler extends Handler{

	final Weather_Forecast_Activity activity;
	
	WeatherHandler (Weather_Forecast_Activity activity) {
		this.activity = activity;
	}
	
	 @Override
	 public void handleMessage(Message msg) {
		switch(msg.what){
		case 200:
			Mty_Application.dismissLoadingDialog();
			activity.scrollView.onRefreshComplete();
			Weather_Forecast_Activity.showForecastChart(activity);
			activity.warnAdapter.notifyDataSetChanged();
			break;
		}
	 }
	
}
