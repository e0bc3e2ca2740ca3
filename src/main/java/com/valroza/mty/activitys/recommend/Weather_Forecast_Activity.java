/*
 * Shows a merchant's weather, loaded from the server for the busiId extra of the starting intent.
 * loadWeather runs on create and on every pull of the scroll view. It shows the loading dialog and
 * hands the response to WeatherResponseHandler. The static showForecastChart turns the activity's
 * weatherData into a trend chart of at most five days, falling back per field when data is missing
 * or malformed. The activity adds itself to Mty_Application.activities on create and removes
 * itself on destroy.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.WarnInfo;
import com.tools.CommonUtils;
import com.tools.WeatherResources;
import com.umeng.analytics.MobclickAgent;
import com.view.My_ListView;
import com.view.TrendChartView;
import com.view.pulltorefresh.OnRefreshListener;
import com.view.pulltorefresh.PullToRefreshBase;
import com.view.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Weather_Forecast_Activity extends SwipeBackActivity  implements
		OnRefreshListener<ScrollView> {
	private VolleyTools volleyTools;

	LinearLayout forecast15Layout;
	LinearLayout trendLayout;
	PullToRefreshScrollView scrollView;
	Context context;
	private boolean isFirstLoad = true;
	/**
	 * Starts as a new WarnInfo, so weatherData itself is never null; showForecastChart checks
	 * getDays() instead.
	 */
	WarnInfo weatherData = new WarnInfo();

	private My_ListView warnListView;
	WeatherWarnAdapter warnAdapter;
	private boolean isLoading = false;

	Handler handler = new WeatherHandler(this);

	DialogInterface.OnKeyListener cancelKeyListener = new WeatherKeyListener(this);

	/**
	 * Each call sends a new request tagged WEATHER_DATA, and the helper is created once and
	 * reused. getStringExtra gives null when the intent lacks busiId, and that null goes into the
	 * params.
	 */
	private void loadWeather() {
		Mty_Application.showLoadingDialog(context, cancelKeyListener, "");
		if (volleyTools == null)
			volleyTools = new VolleyTools(
					Weather_Forecast_Activity.this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("weather", "true");
		params.put("busiId", getIntent().getStringExtra("busiId"));
		volleyTools.sendRequest(ApiUrls.weatherUrl(),
				params);
		volleyTools.setRequestTag("WEATHER_DATA");
		volleyTools.setCallback(new WeatherResponseHandler(this));
	}

	// Fills the trend chart with at most five days of the loaded forecast
	static void showForecastChart(Weather_Forecast_Activity activity) {
		// Without days, the chart is left untouched and only a log line is written.
		if (activity.weatherData.getDays() == null) {
			Mty_Application.debugLog();
		} else {
			activity.forecast15Layout.setVisibility(View.VISIBLE);
			List list = new ArrayList();
			int dayCount;
			// dayCount is the smaller of the day count and 5. Fifteen days give 5, three days give
			// 3, and zero days give empty arrays and a zero-width chart.
			if (activity.weatherData.getDays().size() > 5) {
				dayCount = 5;
			} else {
				dayCount = activity.weatherData.getDays().size();
			}
			Bitmap[] topBitmaps = new Bitmap[dayCount];
			Bitmap[] lowBitmaps = new Bitmap[dayCount];
			int[] topTemps = new int[dayCount];
			int[] lowTemps = new int[dayCount];
			for (int index = 0; index < dayCount; index++) {
				HashMap map = new HashMap();
				try {
					// Weather codes above 53 are replaced by 41 before indexing the day and night
					// icon tables. So code 60 uses entry 41, and code 7 uses entry 7. A failure in
					// this block leaves the day's remaining bitmaps null.
					topBitmaps[index] = CommonUtils.decodeRawResource(activity.context,
							WeatherResources.dayIcons[CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getTopWeatherCode(), 41) > 53
									? 41 : CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getTopWeatherCode(), 41)]);
					lowBitmaps[index] = CommonUtils.decodeRawResource(activity.context,
							WeatherResources.nightIcons[CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getLowWeatherCode(), 41) > 53
									? 41 : CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getLowWeatherCode(), 41)]);
				} catch (Exception e) {
					String errorText = "组织15天预报高低温天气现象图标数据的时候异常"
							+ e.toString();
					Mty_Application.debugLog();
				}
				try {
					// Each field has its own try, so one bad value leaves only that entry missing
					// from the day's map.
					map.put("weekDate", CommonUtils.getWeekdayName(activity.weatherData.getDays().get(index).getDate()));
				} catch (Exception e) {
					Mty_Application.debugLog();
				}
				try {
					map.put("Toptype", activity.weatherData.getDays().get(index).getTopType());
					map.put("lowtype", activity.weatherData.getDays().get(index).getLowType());
				} catch (Exception e) {
					Mty_Application.debugLog();
				}
				try {
					// Month and day come from characters 4–5 and 6–7 of the date, with a leading
					// zero dropped. A date ending 0709 gives 7/9, and one ending 1120 gives 11/20.
					map.put("date",
							(activity.weatherData.getDays().get(index).getDate().substring(4, 5).equals("0")
									? activity.weatherData.getDays().get(index).getDate().substring(5, 6)
									: activity.weatherData.getDays().get(index).getDate().substring(4, 6)) + "/"
									+ (activity.weatherData.getDays().get(index).getDate().substring(6, 7).equals("0")
									? activity.weatherData.getDays().get(index).getDate().substring(7, 8)
									: activity.weatherData.getDays().get(index).getDate().substring(6, 8)));
				} catch (Exception e) {
					Mty_Application.debugLog();
				}
				// The map is added even when some of its entries failed, which keeps the list
				// aligned with the arrays.
				list.add(map);
				try {
					// An exception falls back to 100 for a high and -100 for a low, the same
					// values passed to parseIntSafe.
					topTemps[index] = CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getTopTemp(), 100);
				} catch (Exception e) {
					Mty_Application.debugLog();
					topTemps[index] = 100;
				}
				try {
					lowTemps[index] = CommonUtils.parseIntSafe(activity.weatherData.getDays().get(index).getLowTemp(), -100);
				} catch (Exception e) {
					Mty_Application.debugLog();
					lowTemps[index] = -100;
				}
			}
			String datesText = "15天预报:dates.size:" + list.size();
			Mty_Application.debugLog();
			String topTempText = "15天预报:topTem.size:" + topTemps.length;
			Mty_Application.debugLog();
			String lowTempText = "15天预报:lowTem.size:" + lowTemps.length;
			Mty_Application.debugLog();
			String topBitmapsText = "15天预报:Topbitmaps.size:" + topBitmaps.length;
			Mty_Application.debugLog();
			String lowBitmapsText = "15天预报:Lowpbitmaps.size:" + lowBitmaps.length;
			Mty_Application.debugLog();
			// Clearing first makes a reload replace the chart instead of stacking a second one.
			activity.trendLayout.removeAllViews();
			// Each day gets (screen width - 40dp) / 5, using integer division before the multiply.
			// For example, 1080px at 3x density gives 960 / 5 = 192px per day, so five days make
			// 960px.
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((Mty_Application.screenWidth
					- (int) CommonUtils.dpToPx(activity.context, 40.0F)) / 5 * list.size(), FrameLayout.LayoutParams.MATCH_PARENT);
			// The chart gets the day maps, both temperature arrays and both bitmap arrays, all of
			// length dayCount, plus the text 今天 (today).
			TrendChartView chartView = new TrendChartView(activity.context, list, topTemps, lowTemps, topBitmaps, lowBitmaps, "今天");
			chartView.setLayoutParams(layoutParams);
			chartView.setTopTextColor(activity.getResources().getColor(R.color.white));
			chartView.setLowTextColor(activity.getResources().getColor(R.color.white));
			chartView.setTopLineColor(activity.getResources().getColor(R.color.yellow));
			chartView.setLowLineColor(Color.rgb(3, 193, 238));
			chartView.setShowGrid(false);
			activity.trendLayout.addView(chartView);
		}
	}

	/**
	 * Its public (View) signature lets a layout's onClick attribute call it.
	 */
	public void Back(View view) {

		finishWithAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added here and removed in onDestroy, so the shared activities list holds this screen
		// only while it exists.
		Mty_Application.activities.add(this);
		setContentView(R.layout.weather_forecast_activity);
		// context must be set before loadWeather below, which passes it to the loading dialog.
		// showForecastChart also uses it for bitmaps and sizes.
		context = this;
		adjustForStatusBar(findViewById(R.id.statusLayout));
		scrollView = findViewById(R.id.weather_scrollview);
		forecast15Layout = findViewById(R.id.layout_yb_for_15);
		trendLayout = findViewById(R.id.qushiInnerLayout);
		

		scrollView.setOnRefreshListener(Weather_Forecast_Activity.this);
		warnListView = findViewById(R.id.lv_warn);
		warnAdapter = new WeatherWarnAdapter(Weather_Forecast_Activity.this);

		warnListView.setAdapter(warnAdapter);
		loadWeather();
	}

	@Override
	public final void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		loadWeather();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Mty_Application.activities.remove(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Umeng session and page tracking, paired with onResume.
		MobclickAgent.onPause(Weather_Forecast_Activity.this);
		MobclickAgent.onPageEnd("weather_forecast");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(Weather_Forecast_Activity.this);
		MobclickAgent.onPageStart("weather_forecast");
	}
}
