/*
 * Tests the city picker through its adapter and list views. open starts the screen and waits until
 * the grouped list has loaded. groups and cities read the section headers and rows back in order,
 * and tap clicks the first row whose tv_name matches. A pick sets Mty_Application.locationInfo and
 * adds to the recent list, except when the screen is opened with from=address; then the city is
 * returned as the activity result. Recent cities persist across screens, so a later open in the
 * same test sees earlier picks.
 */
package com.valroza.mty.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.CommonUtils;
import com.tools.ItemOrderComparator;
import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.model.Banner;
import com.valroza.mty.model.City;

import com.view.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The city manager: the grouped, hot and recent cities, picking one from the list or from a search,
 * relocating; and the rules of the recent list and the group order.
 */
public class CityManagerTest extends AppTestCase {

	/** Opens the screen and waits until both the hot group and the letter groups are shown. */
	private static CityManagerActivity open(Intent intent) {
		CityManagerActivity screen = start(CityManagerActivity.class, intent);
		// Waiting for both 热门 and X means the hot group and the last letter group are both in, so
		// the list is complete before any check.
		waitFor(() -> groups(screen).contains("热门") && groups(screen).contains("X"));
		return screen;
	}

	/** The group headers the list shows, in order. */
	private static List<String> groups(CityManagerActivity screen) {
		List<String> names = new ArrayList<String>();
		// getView is called without a convert view, so each header is inflated fresh and its
		// textItem read.
		for (int i = 0; i < screen.cityAdapter.getCount(); i++) {
			if (screen.cityAdapter.isSectionHeader(i)) {
				names.add(text(screen.cityAdapter.getView(i, null, screen.pinnedListView), R.id.textItem));
			}
		}
		return names;
	}

	/** The city names the list shows under a group. */
	private static List<String> cities(CityManagerActivity screen, String group) {
		List<String> names = new ArrayList<String>();
		// inGroup turns on at the matching header and off at the next header, so only the rows
		// between them are collected; a group that is not shown gives an empty list.
		boolean inGroup = false;
		for (int i = 0; i < screen.cityAdapter.getCount(); i++) {
			View row = screen.cityAdapter.getView(i, null, screen.pinnedListView);
			if (screen.cityAdapter.isSectionHeader(i)) {
				inGroup = text(row, R.id.textItem).equals(group);
			} else if (inGroup) {
				names.add(text(row, R.id.tv_name));
			}
		}
		return names;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the first row of the list showing the city's name. */
	private static void tap(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			TextView nameView = (TextView) row.findViewById(R.id.tv_name);
			// Rows without a tv_name are skipped, and the first name match wins.
			if (nameView != null && nameView.getText().toString().equals(name)) {
				// The row's own view and index are passed, as a real click would give them to the
				// listener.
				list.performItemClick(row, i, i);
				return;
			}
		}
		// Failing here names the missing city, instead of a later assertion failing on the wrong
		// city.
		throw new AssertionError("no row " + name);
	}

	@Test
	public void pickFromTheListSetsTheCityAndListsItAsRecent() throws Exception {
		// Changing the first theme's labels sets which merchants the discovery tab shows: 南山植物园
		// for 重庆 and 青城山 for 成都, as the waits below expect.
		server.home.themes.get(0).put("label", "赏花,登山");
		ActivityController<MenuGroupFragmentActivity> controller = Robolectric.buildActivity(MenuGroupFragmentActivity.class, new Intent()).setup();
		MenuGroupFragmentActivity main = controller.get();
		ListView recommend = MainScreenTest.list(main, R.id.recommend_listview), discovery = MainScreenTest.list(main, R.id.discovery_listview);
		waitFor(() -> MainScreenTest.rows(recommend).size() == 5 && MainScreenTest.merchantNames(discovery).equals(Arrays.asList("南山植物园")));
		main.findViewById(R.id.station_layout).performClick();
		// The main screen is paused before the picker opens, so the later resume runs as it would
		// on a return from the picker.
		controller.pause();
		CityManagerActivity screen = open(nextStarted(main));
		// There is no 近期 group yet, because nothing has been picked so far in this test.
		assertEquals(Arrays.asList("热门", "B", "C", "G", "H", "K", "S", "X"), groups(screen));
		assertEquals(Arrays.asList("重庆", "成都"), cities(screen, "C"));
		tap(screen.pinnedListView, "成都");
		assertEquals("11837", Mty_Application.locationInfo.getCityId());
		assertEquals("成都", Mty_Application.locationInfo.getGisArea());
		assertTrue(screen.isFinishing());
		// back on the main screen: the picked city in the top bar, and both tabs list its merchants
		controller.resume();
		assertEquals("成都", main.stationName.getText().toString());
		waitFor(() -> MainScreenTest.rows(recommend).size() == 3 && MainScreenTest.merchantNames(discovery).equals(Arrays.asList("青城山")));
		assertEquals("青城山", ((Banner) recommend.getItemAtPosition(3)).getName());

		// An intent without extras opens the picker in its normal pick mode, which shows the
		// recent group first.
		CityManagerActivity again = open(new Intent());
		assertEquals("近期", groups(again).get(0));
		assertEquals(Arrays.asList("成都"), cities(again, "近期"));
	}

	@Test
	public void pickForThePostAddressReturnsTheCity() {
		String cityId = Mty_Application.locationInfo.getCityId();
		CityManagerActivity screen = open(new Intent().putExtra("from", "address"));
		tap(screen.pinnedListView, "昆明");
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals("11601", result.getStringExtra("cityId"));
		// Only the presence of lat and lng is checked, not their values.
		assertTrue(result.hasExtra("lat") && result.hasExtra("lng"));
		// 为发帖选城市不改变当前城市，也不记为近期
		assertEquals(cityId, Mty_Application.locationInfo.getCityId());
		// The list still starts with 热门, so the address pick added no 近期 group.
		assertEquals(Arrays.asList("热门", "B", "C", "G", "H", "K", "S", "X"), groups(open(new Intent())));
	}

	@Test
	public void sideIndexJumpsToTheTouchedGroup() {
		CityManagerActivity screen = open(new Intent());
		// The extra 100 ms lets the side bar be laid out, so getHeight is its real height.
		advance(100);
		SideBar bar = screen.sideBar;
		// 第 3 个字母（C）所在的高度
		float y = (bar.getHeight() - CommonUtils.dpToPx(screen, 10)) * 2.5f / 8;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
		advance(100);
		assertEquals("C", ((TextView) screen.findViewById(R.id.dialog)).getText().toString());
		// Jumping to C scrolls the pinned list so that its first visible position is 7.
		assertEquals(7, screen.pinnedListView.getFirstVisiblePosition());
		// 没有分组时索引栏什么也不画
		bar.setItems(new ArrayList<City>());
		// Drawing with no items must not throw; the test passes if draw returns.
		bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void aHeaderViewAboveTheListIsNoCityAndShiftsNoPick() {
		CityManagerActivity screen = open(new Intent());
		TextView header = new TextView(screen);
		// An added header shifts every list position by one. The header click must not pick or
		// finish, and the tap that follows must still land on 昆明, id 11601.
		screen.pinnedListView.addHeaderView(header);
		screen.pinnedListView.performItemClick(header, 0, 0);
		assertFalse(screen.isFinishing());
		tap(screen.pinnedListView, "昆明");
		assertEquals("11601", Mty_Application.locationInfo.getCityId());
	}

	@Test
	public void searchByNameAndPickAResult() {
		CityManagerActivity screen = open(new Intent());
		// 阳 matches only 贵阳, so the search shows one result.
		screen.searchEdit.setText("阳");
		screen.findViewById(R.id.tv_find).performClick();
		waitFor(() -> screen.searchListView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.pinnedListView.getVisibility());
		assertEquals(1, screen.searchListView.getAdapter().getCount());
		tap(screen.searchListView, "贵阳");
		assertEquals("11301", Mty_Application.locationInfo.getCityId());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void clearingTheSearchShowsTheListAgain() {
		CityManagerActivity screen = open(new Intent());
		screen.searchEdit.setText("北");
		screen.findViewById(R.id.tv_find).performClick();
		waitFor(() -> screen.searchListView.getVisibility() == View.VISIBLE);
		// Close is the clear-search handler, called with a null view.
		screen.Close(null);
		assertEquals(View.GONE, screen.searchListView.getVisibility());
		assertEquals(View.VISIBLE, screen.pinnedListView.getVisibility());
	}

	@Test
	public void relocateShowsTheCityOfTheNewPosition() {
		CityManagerActivity screen = open(new Intent());
		// The property holds latitude and longitude, then the address parts from country down to
		// street number, in the same layout MainScreenTest uses.
		System.setProperty("mty.location", "25.0406,102.7122,中国,云南省,昆明市,五华区,正义路,1号");
		try {
			screen.findViewById(R.id.tv_gis_btn).performClick();
			waitFor(() -> ((TextView) screen.findViewById(R.id.tv_gis_name)).getText().toString().equals("昆明"));
		} finally {
			System.clearProperty("mty.location");
		}
	}

	@Test
	public void recentListKeepsTheFiveNewestWithoutDuplicates() throws Exception {
		String[] names = { "北京", "上海", "广州", "杭州", "昆明", "西安" };
		for (int i = 0; i < names.length; i++) {
			// Six distinct cities are saved 2 ms apart, so each has a later save time; only the
			// five newest are kept, which drops 北京.
			CityManagerActivity.saveRecentCity(names[i], "id" + i, names[i], 0, 0);
			Thread.sleep(2);
		}
		// Saving 杭州 again moves it to the front instead of adding a second entry, and the rest
		// follow newest first.
		CityManagerActivity.saveRecentCity("杭州", "id3", "杭州", 0, 0);
		assertEquals(Arrays.asList("杭州", "西安", "昆明", "广州", "上海"), cities(open(new Intent()), "近期"));
	}

	@Test
	public void groupsSortRecentThenHotThenByLetter() {
		List<City> groups = new ArrayList<City>();
		for (String name : new String[] { "X", "热门", "B", "近期", "C" }) {
			City group = new City();
			group.setName(name);
			groups.add(group);
		}
		// The comparator puts 近期 first, then 热门, then the letters in alphabetical order, whatever
		// order the groups started in.
		Collections.sort(groups, new ItemOrderComparator());
		List<String> order = new ArrayList<String>();
		for (City group : groups) {
			order.add(group.getName());
		}
		assertEquals(Arrays.asList("近期", "热门", "B", "C", "X"), order);
		// two entries of one group are equal either way round
		City recent = new City();
		recent.setName("近期");
		// compare returns 0 for two 近期 entries, so two entries in the same group are equal.
		assertEquals(0, new ItemOrderComparator().compare(recent, groups.get(0)));
	}
}
