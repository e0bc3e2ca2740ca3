// Stand-in for the Baidu map SDK's navigation launcher. There is no Baidu map app on this host,
// so openBaiduMapNavi always throws BaiduMapAppNotSupportNaviException; openWebBaiduMapNavi
// opens the route page for the option's two points in the browser with an ACTION_VIEW intent
// (https://api.map.baidu.com/direction?origin=lat,lng&destination=lat,lng&mode=driving&output=html&src=<package>).
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {

	public static void openBaiduMapNavi(NaviParaOption option, Context context) throws BaiduMapAppNotSupportNaviException {
		throw new BaiduMapAppNotSupportNaviException("Baidu map app is not installed");
	}

	public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
		Uri uri = Uri.parse("https://api.map.baidu.com/direction").buildUpon()
				.appendQueryParameter("origin", option.startPoint.latitude + "," + option.startPoint.longitude)
				.appendQueryParameter("destination", option.endPoint.latitude + "," + option.endPoint.longitude)
				.appendQueryParameter("mode", "driving")
				.appendQueryParameter("output", "html")
				.appendQueryParameter("src", context.getPackageName())
				.build();
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
		// AndroidRuntimeException.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
