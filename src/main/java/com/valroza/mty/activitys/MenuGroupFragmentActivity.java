/*
 * Hosts the main page: a ViewPager with discovery, recommend and contact fragments at indices 0, 1
 * and 2, which match the menuTexts, menuImages and layout arrays. A top bar shows the located
 * station and the user's head. On create it starts location, requests the activity info, and for
 * push type "2" posts a delayed message to MenuHandler. updateLocation posts coordinates to the
 * city-position endpoint and hands the reply to ForwardResultCallback. onPause records the current
 * city id, and onResume compares it in order to reload both fragments after a city change.
 */
package com.valroza.mty.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.contact.ContactFragment;
import com.valroza.mty.activitys.discovery.DiscoveryFragment;
import com.valroza.mty.activitys.recommend.RecommendFragment;
import com.valroza.mty.model.AdInfo;
import com.valroza.mty.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页：发现、推荐、社区三个页签，顶部为定位城市和用户头像；定位后请求站点，并检查活动
 */
public class MenuGroupFragmentActivity extends FragmentActivity {
	Context context;
	// 活动信息
	AdInfo adInfo;
	SharedPreferences activitySp;
	// 定位得到的站点
	City locatedStation;
	TextView stationName;
	/**
	 * These fields are static, so each onCreate overwrites them, and onResume of any instance acts
	 * on the most recently created fragments.
	 */
	static RecommendFragment recommendFragment;
	static DiscoveryFragment discoverFragment;
	Handler resultHandler = new MenuGroupHandler(this);
	private Handler menuHandler = new MenuHandler(this);
	List<Fragment> fragments;
	int currentTab = -1;
	// 离开时的城市：回来时城市不同（城市管理选了城市），换成所选城市并重新加载
	private String pausedCityId;
	boolean firstLoad = true;
	View menuIndicate;
	int indicatorLeft, indicatorRight, indicatorTop, indicatorBottom;
	ViewGroup.LayoutParams layoutParams;
	TextView[] menuTexts = new TextView[3];
	ImageView[] menuImages = new ImageView[3];
	private ViewPager viewPager;
	private ImageView userIconView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menugroup_activity);
		context = this;
		Mty_Application.activities.add(this);
		activitySp = getSharedPreferences("sp_activity", MODE_PRIVATE);
		stationName = findViewById(R.id.stationName);
		userIconView = findViewById(R.id.userIconView);
		menuIndicate = findViewById(R.id.menuIndicate);
		View.OnClickListener clickListener = new MenuClickListener(this);
		findViewById(R.id.station_layout).setOnClickListener(clickListener);
		userIconView.setOnClickListener(clickListener);
		// The three id arrays share one index, so index i names the same tab in the layout, text
		// and image arrays.
		int[] layoutIds = { R.id.menuLayout0, R.id.menuLayout1, R.id.menuLayout2 };
		int[] textIds = { R.id.menuText0, R.id.menuText1, R.id.menuText2 };
		int[] imageIds = { R.id.menuImage0, R.id.menuImage1, R.id.menuImage2 };
		for (int i = 0; i < 3; i++) {
			findViewById(layoutIds[i]).setOnClickListener(clickListener);
			menuTexts[i] = findViewById(textIds[i]);
			menuImages[i] = findViewById(imageIds[i]);
		}
		// 顶部栏不把触摸传给下面的页面
		findViewById(R.id.menu_top_layout).setOnTouchListener(new ConsumeTouchListener(this));
		if (Mty_Application.locationInfo.getStationName() != null) {
			stationName.setText(Mty_Application.locationInfo.getStationName());
		}
		loadUserHead();

		recommendFragment = new RecommendFragment();
		discoverFragment = new DiscoveryFragment();
		fragments = new ArrayList<Fragment>();
		fragments.add(discoverFragment);
		fragments.add(recommendFragment);
		fragments.add(new ContactFragment());
		viewPager = findViewById(R.id.menu_viewpager);
		// With three pages, a limit of 2 keeps both other pages alive, so switching tabs does not
		// recreate their fragments.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(new MenuPageAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new MenuPageChangeListener(this));
		// 推荐为首页
		CommonUtils.setTabState(menuTexts[1], menuImages[1]);
		selectRecommendTab(false);

		// 定位：定位结果交给LocationCallback，再请求所在站点
		if (Mty_Application.mLocService != null) {
			Mty_Application.mLocService.setCallback(new LocationCallback(this, Mty_Application.mLocService));
			Mty_Application.mLocService.startLocation();
		}
		// 活动
		VolleyTools requestHelper = new VolleyTools(context);
		requestHelper.sendRequest(ApiUrls.getHdInfoUrl(), new HashMap<String, String>());
		requestHelper.setCallback(new HdInfoCallback(this));
		// 推送带来的页面
		if ("2".equals(getIntent().getStringExtra("TYPE"))) {
			// The push page is handled 500 ms after create, through a message with what 0 sent to
			// MenuHandler.
			menuHandler.sendEmptyMessageDelayed(0, 500);
		}
	}

	public void loadUserHead() {
		String head = Mty_Application.userInfo.getHeadUrl();
		// A null or empty head URL shows the default head. The same drawable is also the
		// placeholder and the error image when a remote head is loaded.
		if (head == null || head.equals("")) {
			userIconView.setImageResource(R.drawable.user_head_0);
		} else {
			new VolleyTools(this).displayImage(userIconView, head, R.drawable.user_head_0, R.drawable.user_head_0);
		}
	}

	void selectDiscoveryTab() {
		viewPager.setCurrentItem(0);
	}

	void selectRecommendTab(boolean smoothScroll) {
		viewPager.setCurrentItem(1, smoothScroll);
	}

	void selectContactTab() {
		viewPager.setCurrentItem(2);
	}

	// 其他页签恢复未选中，选中页签由CommonUtils.setTabState标出
	void switchTab(int tab) {
		// For tab 1, tabs 0 and 2 get the normal text color and an unselected image, and tab 1 is
		// left untouched. A tab outside 0 to 2 resets all three.
		for (int i = 0; i < 3; i++) {
			if (i != tab) {
				menuTexts[i].setTextColor(getResources().getColor(R.color.context_text_color));
				menuImages[i].setSelected(false);
			}
		}
	}

	void initIndicator() {
		firstLoad = false;
	}

	// 推送消息：打开其网页
	void handleMenuMessage() {
		Intent intent = new Intent(this, WebViewActivity.class);
		// URL and TITLE are read from the intent that started this activity, as LoginActivity
		// forwards them.
		intent.putExtra("loadUrl", getIntent().getStringExtra("URL"));
		intent.putExtra("name", getIntent().getStringExtra("TITLE"));
		startActivity(intent);
	}

	void downloadAdImage(String imgUrl) throws IOException {
		// The image is always written to the fixed file hdimg in the HDIMG folder, so each
		// download overwrites the previous image. mkdirs does nothing when the folder already
		// exists.
		File dir = new File(Mty_Application.storageDir + "HDIMG");
		dir.mkdirs();
		InputStream in = new URL(imgUrl).openStream();
		OutputStream out = new FileOutputStream(new File(dir, "hdimg"));
		try {
			// The copy moves 4096-byte chunks until read returns -1. Both streams are closed in
			// finally, even when the copy throws.
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
			out.close();
		}
	}

	static void savePref(MenuGroupFragmentActivity activity, String key, String value) {
		// commit writes synchronously and blocks the calling thread until the value is saved.
		activity.activitySp.edit().putString(key, value).commit();
	}

	static void updateLocation(MenuGroupFragmentActivity activity, double lat, double lng) {
		VolleyTools volleyTools = new VolleyTools(activity.context);
		Map<String, String> params = new HashMap<String, String>();
		// The doubles use Java's default string form, so 116.404 becomes "116.404".
		params.put("lng", "" + lng);
		params.put("lat", "" + lat);
		volleyTools.sendRequest(ApiUrls.getPositionCityUrl(), params);
		volleyTools.setCallback(new ForwardResultCallback(activity));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// pausedCityId is null before the first pause, so nothing reloads then. Later, a different
		// city id, such as one picked in city management, sets the station text to the GIS area
		// and reloads both fragments.
		if (pausedCityId != null && !pausedCityId.equals(Mty_Application.locationInfo.getCityId())) {
			stationName.setText(Mty_Application.locationInfo.getGisArea());
			recommendFragment.refresh();
			discoverFragment.reload();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		pausedCityId = Mty_Application.locationInfo.getCityId();
	}

	@Override
	protected void onDestroy() {
		// The activity leaves the shared list before super.onDestroy, which matches the add in
		// onCreate.
		Mty_Application.activities.remove(this);
		super.onDestroy();
	}
}
