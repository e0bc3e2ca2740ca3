/*
 * Callback for the merchant-detail request. On result code 200 it parses the JSON body into the
 * activity's summary and copies the weather, detail, services, features, videos, rooms and jincai
 * parts onto MerchantsDetailsActivity. It then posts message 200 to the activity handler, which
 * binds them. Any other code shows a no-data toast and closes the loading dialog, and an exception
 * also closes it.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

class MerchantsDataResponseHandler implements ResultCallback {

	final MerchantsDetailsActivity activity;
	
	MerchantsDataResponseHandler(MerchantsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(Message message) {
		try {
			int result = message.what;
			// message.obj.toString() runs before the switch, so a null obj goes straight to the
			// catch.
			String logMessage = "商户数据返回值result：" + result + "---" + message.obj.toString();
			Mty_Application.debugLog();
			switch (result) {
				case 200:
					activity.merchantSummary = JsonParser.parseShopDetail(
							message.obj.toString());
					activity.weatherInfo = activity.merchantSummary.getWeather();
					activity.merchantDetail = activity.merchantSummary.getDetail();
					// Services come from the detail object, so a null detail throws here and ends
					// in the catch.
					activity.serviceList = activity.merchantDetail.getServices();
					activity.featureList = activity.merchantSummary.getFeatures();
					activity.videoList = activity.merchantSummary.getVideos();
					activity.roomList = activity.merchantSummary.getRooms();
					activity.jincaiList = activity.merchantSummary.getJincai();
					// Binding happens 100 ms later in MerchantsDetailsHandler case 200, after all
					// the fields above are set.
					activity.handler.sendEmptyMessageDelayed(200, 100);
					break;
					
				default:
					new MyToast(activity.context, "暂无数据", 500);
					Mty_Application.dismissLoadingDialog();
					break;
			}
		} catch (Exception e) {
			Mty_Application.dismissLoadingDialog();
			String logMessage = "商户数据网络请求返回数据操作时出现异常--Exception:" + e.toString();
			Mty_Application.debugLog();
		}
	}

}
