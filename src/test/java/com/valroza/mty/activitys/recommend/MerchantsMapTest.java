/*
 * Checks navigation from the merchant map, which opens from the details screen's address. With no
 * map app installed, navigation starts a web route on api.map.baidu.com from the device's position
 * to the merchant. With one app installed it launches that app directly, and with two a popup lets
 * the user choose. install registers a package with Robolectric's package manager, so the screen
 * finds it as installed.
 */
package com.valroza.mty.activitys.recommend;

import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.click;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.PopupWindow;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The merchant's map and navigation.
 */
public class MerchantsMapTest extends AppTestCase {

	private MerchantsMapActivity openMap() {
		MerchantsDetailsActivity details = open("b3");
		// Tapping the address opens the map, passing the merchant's name in the intent.
		details.addressView.performClick();
		Intent intent = nextStarted(details);
		assertEquals("仙女山度假酒店", intent.getStringExtra("name"));
		return start(MerchantsMapActivity.class, intent);
	}

	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void withoutAMapAppNavigationOpensTheWebRoute() {
		// the device's position, as the location stand-in reports it
		System.setProperty("mty.location", "29.56301,106.55156");
		// The property is cleared in finally, so no other test inherits this position.
		try {
			MerchantsMapActivity map = openMap();
			click(map, "导航");
			Uri route = nextStarted(map).getData();
			assertEquals("api.map.baidu.com", route.getHost());
			// The origin is the reported device position, passed through unchanged.
			assertEquals("29.56301,106.55156", route.getQueryParameter("origin"));
			assertEquals("29.46,107.73", route.getQueryParameter("destination"));
		} finally {
			System.clearProperty("mty.location");
		}
	}

	@Test
	public void navigationUsesTheInstalledMapApps() {
		install("com.autonavi.minimap");
		MerchantsMapActivity map = openMap();
		click(map, "导航");
		Intent amap = nextStarted(map);
		assertEquals("com.autonavi.minimap", amap.getPackage());
		// The merchant's coordinates travel as lat and lon parameters; the data string itself
		// serves as the failure message.
		assertTrue(amap.getDataString(), amap.getDataString().contains("lat=29.46&lon=107.73"));

		// both apps: the user chooses
		install("com.baidu.BaiduMap");
		// With both apps present, the same tap shows a chooser popup instead of starting an app.
		click(map, "导航");
		PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(chooser.isShowing());
		// Choosing Baidu closes the chooser and opens the route on api.map.baidu.com.
		chooser.getContentView().findViewById(R.id.layout_baidu_map).performClick();
		assertFalse(chooser.isShowing());
		assertEquals("api.map.baidu.com", nextStarted(map).getData().getHost());
	}
}
