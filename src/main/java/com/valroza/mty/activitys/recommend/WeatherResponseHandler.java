/*
 * Callback for the weather forecast request. On result code 200 it parses the JSON into
 * activity.weatherData and posts 200 to the activity handler, which draws it. Other codes and
 * exceptions both show a no-data toast, end the scroll view's refresh and close the loading
 * dialog.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

class WeatherResponseHandler implements ResultCallback {

	final Weather_Forecast_Activity activity;
	
	WeatherResponseHandler(Weather_Forecast_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Message message) {
		try {
			int result = message.what;

			String logMessage = "天气预报返回值result：" + result + "---" + message.obj.toString();
			Mty_Application.debugLog();

			switch (result) {
				case 200:
					activity.weatherData = JsonParser.parseWeather(message.obj.toString());
					// The UI work is left to WeatherHandler case 200; this callback only stores
					// the parsed data.
					activity.handler.sendEmptyMessage(200);
					break;

				default:
					new MyToast(activity.context, "暂无数据", 500);
					activity.scrollView.onRefreshComplete();
					Mty_Application.dismissLoadingDialog();
					break;
			}
		} catch (Exception e) {
			String logMessage = "天气预报请求返回数据操作时出现异常--Exception:" + e.toString();
			Mty_Application.debugLog();
			new MyToast(activity.context, "暂无数据", 500);
			activity.scrollView.onRefreshComplete();
			Mty_Application.dismissLoadingDialog();
		}
	}

}
