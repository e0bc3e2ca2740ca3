/*
 * Tests the main screen. Each test first places the device in 重庆 through the mty.location property
 * and a fresh LocationInfo, and clears the property afterwards. mainScreen waits for the station
 * name and the loads that follow it. The helpers rows, merchantNames and list read the list views
 * past their header, and CityManagerTest reuses them. slide and pullDown drive the pager and the
 * pull-to-refresh with the clock and synthetic touches. The remaining tests cover the tabs, the
 * saved location, the promotion's two-start cycle, the recommend and discovery lists, the web
 * page's link handling and the location service's fix handling.
 */
package com.valroza.mty.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.data.db.LocationStore;
import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.huodong.Huodong_Activity;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;
import com.valroza.mty.activitys.user.User_Center_Activity;
import com.valroza.mty.model.AdInfo;
import com.valroza.mty.model.Banner;
import com.valroza.mty.model.DiscoveryItem;
import com.valroza.mty.model.LocationInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: tabs and top bar, location and station, the promotion,
 * the recommend and discovery tabs, the web page.
 */
public class MainScreenTest extends AppTestCase {

	@Before
	public void locateInChongqing() {
		// A fresh LocationInfo drops any position left by an earlier test, so the app locates
		// again from the property.
		System.setProperty("mty.location", "29.56301,106.55156,中国,重庆市,重庆市,渝中区,解放碑步行街,1号");
		Mty_Application.locationInfo = new LocationInfo();
	}

	@After
	public void noLocation() {
		System.clearProperty("mty.location");
	}

	/** The main screen once it shows the located station and has handled the lists it loads for it. */
	private static MenuGroupFragmentActivity mainScreen() {
		MenuGroupFragmentActivity main = start(MenuGroupFragmentActivity.class, new Intent());
		waitFor(() -> main.stationName.getText().toString().equals("重庆"));
		// waitForRest lets the lists loaded for the station finish, so tests see their final rows.
		waitForRest();
		return main;
	}

	static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/** The list's data items, the pull-to-refresh header left out. */
	static List<Object> rows(ListView list) {
		List<Object> rows = new ArrayList<Object>();
		// Starting at getHeaderViewsCount skips the header, so with one header, rows[0] is list
		// position 1.
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
			rows.add(list.getItemAtPosition(i));
		}
		return rows;
	}

	static List<String> merchantNames(ListView list) {
		List<String> names = new ArrayList<String>();
		for (Object item : rows(list)) {
			names.add(((DiscoveryItem) item).getName());
		}
		return names;
	}

	/** Lets the pager's smooth scroll run to its end. */
	private static void slide(ViewPager pager) {
		advance(1000);
		// computeScroll applies the scroller's position once the clock has moved 1000 ms, which
		// ends the smooth scroll.
		pager.computeScroll();
	}

	private static void pullDown(View view) {
		// This is one gesture: a down at y 10, four moves each a further eighth of the view's
		// height, then an up at half the height, 100 ms in all. For an 800 px view the finger goes
		// from 10 to 410.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 10, 10 + view.getHeight() * i / 8, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + view.getHeight() / 2, 0));
	}

	@Test
	public void tabsIndicatorAndTopBar() {
		MenuGroupFragmentActivity main = mainScreen();
		ViewPager pager = (ViewPager) main.findViewById(R.id.menu_viewpager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertTrue(main.menuImages[1].isSelected());
		// The indicator sits at the selected tab's third of the screen width, within 1 px. On a
		// 1080 px screen, tab 1 is at 360 and tab 2 at 720.
		int third = Mty_Application.screenWidth / 3;
		assertEquals(third, main.menuIndicate.getX(), 1);

		main.findViewById(R.id.menuLayout0).performClick();
		slide(pager);
		assertEquals(0, pager.getCurrentItem());
		assertTrue(main.menuImages[0].isSelected());
		assertFalse(main.menuImages[1].isSelected());
		assertEquals(0, main.menuIndicate.getX(), 1);
		main.findViewById(R.id.menuLayout2).performClick();
		slide(pager);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(2 * third, main.menuIndicate.getX(), 1);

		main.findViewById(R.id.station_layout).performClick();
		assertEquals(CityManagerActivity.class.getName(), nextStarted(main).getComponent().getClassName());
		main.findViewById(R.id.userIconView).performClick();
		assertEquals(User_Center_Activity.class.getName(), nextStarted(main).getComponent().getClassName());
	}

	@Test
	public void stationChangeShowsTheStationAndSavesARowThatRestores() {
		MenuGroupFragmentActivity main = mainScreen();
		assertEquals("重庆", main.stationName.getText().toString());
		// Locating has written exactly one row to the location table.
		assertEquals(1, LocationStore.queryAll(Mty_Application.databaseHelper, Mty_Application.locationTable).length);
		double lat = Mty_Application.locationInfo.getLatitude(), lng = Mty_Application.locationInfo.getLongitude();
		// the reload for the new station replaces the list
		assertEquals(5, rows(list(main, R.id.recommend_listview)).size());

		// locationInfo is replaced with an empty one before the reload, so the values checked
		// below must come from the stored row.
		Mty_Application.locationInfo = new LocationInfo();
		((Mty_Application) main.getApplication()).reloadLocalData();
		LocationInfo restored = Mty_Application.locationInfo;
		assertEquals(lat, restored.getLatitude(), 1e-9);
		assertEquals(lng, restored.getLongitude(), 1e-9);
		assertEquals("重庆市", restored.getProvince());
		assertEquals("渝中区", restored.getDistrict());
		assertEquals("1号", restored.getStreetNumber());
	}

	@Test
	public void promotionIsStoredThenShownWithItsPageAndSkip() {
		MenuGroupFragmentActivity first = mainScreen();
		SharedPreferences sp = first.getSharedPreferences("sp_activity", 0);
		// The first start stores the promotion: its url in sp_activity and its image at
		// HDIMG/hdimg under the storage dir. It does not show the promotion yet.
		waitFor(() -> sp.getString("url", "").equals(server.url("page/spring.html")));
		waitFor(() -> new File(Mty_Application.storageDir + "HDIMG/hdimg").length() > 0);
		assertNull(nextStarted(first));

		// The second start finds the stored promotion and opens Huodong_Activity with it; the
		// one-element array lets the lambda keep the intent it took.
		MenuGroupFragmentActivity second = start(MenuGroupFragmentActivity.class, new Intent());
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(second)) != null);
		assertEquals(Huodong_Activity.class.getName(), next[0].getComponent().getClassName());
		assertEquals("春季赏花节", ((AdInfo) next[0].getSerializableExtra("data")).getName());

		Huodong_Activity huodong = start(Huodong_Activity.class, next[0]);
		assertNotNull(((ImageView) huodong.findViewById(R.id.image_huodong)).getDrawable());
		TextView jump = (TextView) huodong.findViewById(R.id.tv_jump);
		assertEquals(0xFFFF8A00, jump.getCurrentTextColor());
		huodong.findViewById(R.id.image_huodong).performClick();
		Intent page = nextStarted(huodong);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(server.url("page/spring.html"), page.getStringExtra("loadUrl"));
		jump.performClick();
		assertTrue(huodong.isFinishing());

		// Left alone, the promotion screen finishes by itself.
		Huodong_Activity counted = start(Huodong_Activity.class, next[0]);
		waitFor(counted::isFinishing);
	}

	@Test
	public void endedPromotionIsNotShown() throws Exception {
		// The promotion's endTime is already past, so it is stored on the first start but not
		// shown on the second.
		server.home.promotion.put("startTime", "20200101000000").put("endTime", "20201231235959");
		MenuGroupFragmentActivity first = mainScreen();
		waitFor(() -> first.getSharedPreferences("sp_activity", 0).getString("endTime", "").equals("20201231235959"));
		MenuGroupFragmentActivity second = mainScreen();
		assertNull(nextStarted(second));
	}

	@Test
	public void recommendTabListsRefreshesAndOpensAMerchant() {
		MenuGroupFragmentActivity main = mainScreen();
		ListView list = list(main, R.id.recommend_listview);
		assertEquals(5, rows(list).size());
		assertEquals("南山植物园", ((Banner) list.getItemAtPosition(1)).getName());

		// Removing one of the server's five recommend items and then pulling down refreshes the
		// list to four rows.
		server.home.recommend.remove(1);
		pullDown(list);
		waitFor(() -> rows(list).size() == 4);

		list.performItemClick(null, 1, 1);
		Intent intent = nextStarted(main);
		assertEquals(MerchantsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("b1", intent.getStringExtra("busiId"));
	}

	@Test
	public void recommendItemOpensByItsOpenWay() throws Exception {
		// The added item becomes the sixth row, at list position 6; its openWay of app opens
		// nothing, as checked below.
		server.home.recommend.add(new JSONObject("{id:r9,openWay:app,name:x,imgText:x,imgUrl:'img/x.png',page:x}"));
		MenuGroupFragmentActivity main = mainScreen();
		ListView list = list(main, R.id.recommend_listview);
		list.performItemClick(null, 2, 2);
		Intent webview = nextStarted(main);
		assertEquals(WebViewActivity.class.getName(), webview.getComponent().getClassName());
		assertEquals("夏日避暑专题", webview.getStringExtra("name"));
		assertEquals(server.url("page/summer.html"), webview.getStringExtra("loadUrl"));

		list.performItemClick(null, 4, 4);
		Intent browser = nextStarted(main);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(server.url("page/guide.html"), browser.getDataString());

		list.performItemClick(null, 6, 6);
		assertNull(nextStarted(main));

		// a merchant row drawn in a page row's view shows its weather again
		View row = list.getAdapter().getView(1, list.getAdapter().getView(2, null, list), list);
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_recommend_weather).getVisibility());
	}

	@Test
	public void discoveryTabFiltersByCategoryOpensAMerchantAndReloads() throws Exception {
		MenuGroupFragmentActivity main = mainScreen();
		main.findViewById(R.id.menuLayout0).performClick();
		// advance lets the pager's scroll to the discovery tab finish.
		advance(1000);
		RecyclerView strip = (RecyclerView) main.findViewById(R.id.discovery_recyclerView);
		ListView list = list(main, R.id.discovery_listview);
		assertEquals(4, strip.getAdapter().getItemCount());
		assertEquals(Arrays.asList("南山植物园"), merchantNames(list));

		// Choosing a category filters the list to it and moves the subscript mark to that item
		// only.
		View second = strip.findViewHolderForAdapterPosition(1).itemView;
		second.performClick();
		assertEquals(Arrays.asList("磁器口古镇"), merchantNames(list));
		assertEquals(View.VISIBLE, second.findViewById(R.id.item_discovery_screen_subscript).getVisibility());
		assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(0).itemView
				.findViewById(R.id.item_discovery_screen_subscript).getVisibility());

		list.performItemClick(null, 0, 0);
		Intent intent = nextStarted(main);
		assertEquals(MerchantsDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("b2", intent.getStringExtra("busiId"));

		// a pull-down reloads and shows the first category again
		server.home.themes.get(0).put("label", "住宿");
		pullDown(main.findViewById(R.id.discovery_scrollview));
		waitFor(() -> merchantNames(list).equals(Arrays.asList("仙女山度假酒店")));
	}

	@Test
	public void discoveryShowsTheCitysMerchantsSharingATag() throws Exception {
		server.home.themes.get(3).put("label", "滑雪");
		// The fifth category has three tags, and the city's merchants sharing any of them are
		// shown.
		server.home.themes.add(new JSONObject("{id:c5,name:x,label:'滑雪,古镇,避暑',url:'img/c5.png'}"));
		MenuGroupFragmentActivity main = mainScreen();
		main.findViewById(R.id.menuLayout0).performClick();
		advance(1000);
		RecyclerView strip = (RecyclerView) main.findViewById(R.id.discovery_recyclerView);
		ListView list = list(main, R.id.discovery_listview);
		// 避暑,登山: 青城山 shares both but lies in another city
		strip.findViewHolderForAdapterPosition(2).itemView.performClick();
		assertEquals(Arrays.asList("仙女山度假酒店"), merchantNames(list));
		strip.findViewHolderForAdapterPosition(3).itemView.performClick();
		// 滑雪 matches no merchant in the city, so the list is empty.
		assertEquals(Arrays.asList(), merchantNames(list));
		strip.findViewHolderForAdapterPosition(4).itemView.performClick();
		assertEquals(Arrays.asList("磁器口古镇", "仙女山度假酒店"), merchantNames(list));
	}

	@Test
	public void webPageShowsItsTitleAndOpensMerchantLinks() {
		String url = server.url("page/summer.html");
		WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("name", "夏日避暑专题").putExtra("loadUrl", url));
		TextView title = (TextView) web.findViewById(R.id.webview_title);
		assertEquals("夏日避暑专题", title.getText().toString());
		// the status bar's height goes to its own view; the title bar keeps its 48dp
		assertEquals(Math.round(48 * web.getResources().getDisplayMetrics().density), ((View) title.getParent()).getLayoutParams().height);
		ShadowWebView shadow = shadowOf(web.webView);
		assertEquals(url, shadow.getLastLoadedUrl());
		// The page is loaded with the device id sent as the token header.
		assertEquals(Mty_Application.deviceId, shadow.getLastAdditionalHttpHeaders().get("token"));

		WebViewClient client = shadow.getWebViewClient();
		assertTrue(client.shouldOverrideUrlLoading(web.webView, "mty://platformapi/startActivity?busiId=b3"));
		Intent merchant = nextStarted(web);
		assertEquals(MerchantsDetailsActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("b3", merchant.getStringExtra("busiId"));
		String other = server.url("page/guide.html");
		// Other links also return true, but they load in the same web view and start no activity.
		assertTrue(client.shouldOverrideUrlLoading(web.webView, other));
		assertEquals(other, shadow.getLastLoadedUrl());
		assertNull(nextStarted(web));
		// a key other than back keeps its own action: the page neither goes back nor closes
		web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(0, shadow.getGoBackInvocations());
		assertFalse(web.isFinishing());
	}

	/** A fix as the location service hands it over (the stand-in's fix has no public constructor). */
	private static BDLocation fix(double lat, double lng, int type, String country) throws Exception {
		Constructor<BDLocation> make = BDLocation.class.getDeclaredConstructor(double.class, double.class, int.class, float.class,
				String.class, String.class, String.class, String.class, String.class, String.class);
		make.setAccessible(true);
		// Only the position, type and country vary between fixes; the address parts are always
		// 重庆's.
		return make.newInstance(lat, lng, type, 0f, country, "重庆市", "重庆市", "渝中区", "解放碑步行街", "1号");
	}

	@Test
	public void failedFixIsReportedFailedAndAFixWithoutCountryLocated() throws Exception {
		List<Boolean> results = new ArrayList<Boolean>();
		// The callback records each result's isSucceed flag in the order the results arrive.
		Mty_Application.mLocService.setCallback(msg -> results.add(msg.getData().getBoolean("isSucceed")));
		// no network: the service answers with its failure type and no position
		Mty_Application.mLocService.locationListener.onReceiveLocation(fix(4.9E-324, 4.9E-324, 63, null));
		// The failed fix leaves latitude at 361 instead of taking the fix's coordinates.
		assertEquals(361, Mty_Application.locationInfo.getLatitude(), 0);
		Mty_Application.mLocService.locationListener.onReceiveLocation(fix(29.56301, 106.55156, BDLocation.TypeNetWorkLocation, null));
		assertEquals(29.56301, Mty_Application.locationInfo.getLatitude(), 0);
		// The results are false for the failed fix, then true for the network fix that has no
		// country.
		assertEquals(Arrays.asList(false, true), results);
	}
}
