/*
 * Lets the user switch the current city. On create it sends the city-switch and hot-city requests
 * and adds a "recent" group, read from the local recent-visit table, to cityGroups. That list
 * backs the pinned section list whose side index bar is sized by resizeSideBar. Typing in the
 * search box drives searchCityByName, which fills foundCities for the quick-search list.
 * locateCity and relocate obtain a city from coordinates. Every request goes through the single
 * httpRequest field, replaced by a new VolleyTools on each call, and onDestroy cancels the four
 * request tags on whichever instance it holds last. saveRecentCity is static and keeps the
 * recent-visit table to at most five rows.
 */
package com.valroza.mty.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.api.ApiUrls;
import com.data.db.LocationStore;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.adapter.SectionListAdapter;
import com.valroza.mty.model.City;
import com.tools.CommonUtils;
import com.tools.LocationHelper;
import com.umeng.analytics.MobclickAgent;
import com.view.PinnedHeaderListView;
import com.view.SectionItemClickListener;
import com.view.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 用于手动切换当前城市
public class CityManagerActivity extends SwipeBackActivity {

    Context context;
    boolean sideBarFollowsScroll = true;
    // HTTP请求类
    VolleyTools httpRequest;
    // 搜索数据源
    List cityGroups = new ArrayList();
    /**
     * Results of the current name search; emptied at the start of each searchCityByName call.
     */
    List foundCities = new ArrayList();

    // 选中切换的城市所链接到的界面名称
    String fromPage = "";
    // 定位城市名称文本框
    TextView gisNameText;
    // 选择切换城市的按钮
    private TextView gisButton;
    // 搜索列表
    ListView searchListView;
    // 搜索框
    EditText searchEdit;
    // 筛选文本
    TextView filterText;
    // 快速搜索列表数据源
    CityManagerAdapter searchAdapter;

    ///////////////////////////////////////////////////////////////////////////
    // PinnedListView
    ///////////////////////////////////////////////////////////////////////////
    PinnedHeaderListView pinnedListView;
    SectionListAdapter cityAdapter;

    SideBar sideBar;
    private TextView dialogText;

    ///////////////////////////////////////////////////////////////////////////
    // 消息响应句柄
    ///////////////////////////////////////////////////////////////////////////
    Handler messageHandler = new CityHandler(this);


    ///////////////////////////////////////////////////////////////////////////
    // 实现接口
    ///////////////////////////////////////////////////////////////////////////

    SectionItemClickListener citySelectListener = new CitySelectListener(this);

    /**
     * A single click listener serves the locate button, the search layout and the find button.
     */
    View.OnClickListener clickListener = new CityClickListener(this);

    /**
     * Passed to every loading dialog this screen shows.
     */
    DialogInterface.OnKeyListener keyListener = new CityKeyListener(this);

    // 根据经纬度请求定位城市
    void locateCity(double longitude, double latitude) {
        // Replaces any earlier VolleyTools, so onDestroy can only cancel through this newest
        // instance.
        httpRequest = new VolleyTools(context);
        HashMap params = new HashMap();
        // Coordinates are sent as plain strings, e.g. 116.4 becomes "116.4".
        params.put("lng", "" + longitude);
        params.put("lat", "" + latitude);
        httpRequest.sendRequest(ApiUrls.getPositionCityUrl(), params);
        // The tag set here is the one onDestroy cancels.
        httpRequest.setRequestTag("POSITIONCITY");
        httpRequest.setCallback(new CityDataCallback(this));
    }

    // 按城市名称搜索
    void searchCityByName(String cityName) {
        foundCities.clear();
        // The loading dialog is shown with keyListener, the same as in relocate.
        Mty_Application.showLoadingDialog(context, keyListener, "");
        httpRequest = new VolleyTools(context);
        HashMap params = new HashMap();
        params.put("cityname", cityName);
        httpRequest.sendRequest(ApiUrls.getFindCityByNameUrl(), params);
        httpRequest.setRequestTag("FINDCITYFORNAME");
        httpRequest.setCallback(new SearchResultCallback(this));
    }

    // 保存近期城市记录，最多保留5条
    static void saveRecentCity(String name, String cityId, String pinyin, double longitude, double latitude) {
        // Column 2 holds the city id, matching the values array below. Removing an existing row
        // means a revisited city is stored again as newest instead of appearing twice.
        if (LocationStore.queryByColumn(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, Mty_Application.recentVisitColumns[2], cityId) != null) {
            LocationStore.deleteByColumn(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, Mty_Application.recentVisitColumns[2], cityId);
        }
        // Ordered by column 0, the insert timestamp, descending, so index 0 is the newest visit.
        String[][] records = LocationStore.queryAllOrdered(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, Mty_Application.recentVisitColumns[0], "desc");
        // Trims the fifth newest row before inserting, so at most 5 remain.
        if (records != null && records.length >= 5) {
            // The row is deleted by its timestamp value. With exactly 5 rows, 4 remain, and the
            // insert brings the table back to 5.
            LocationStore.deleteByColumn(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, Mty_Application.recentVisitColumns[0], records[4][0]);
        }
        // Column order is timestamp, name, city id, pinyin, longitude, latitude; onCreate reads
        // indices 1 to 5 in this same order.
        String[] values = {"" + System.currentTimeMillis(), name, cityId, pinyin, "" + longitude, "" + latitude};
        LocationStore.insert(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, values);
    }

    private void requestData(String url, HashMap params, String tag){
        httpRequest = new VolleyTools(context);
        httpRequest.sendRequest(url, params);
        httpRequest.setRequestTag(tag);
        // The callback gets the tag as well, so one callback class serves both the CITYSWITCH and
        // HOTCITY requests.
        httpRequest.setCallback(new HotCitySearchCallback(this, tag));
    }

    // 按分组数量调整索引栏高度
    void resizeSideBar() {
        int size;
        // Width is 30dp. The height scales with the number of groups: up to 10 groups get 35dp
        // each; 11 to 20 get (35 - size/2)dp each, using integer division; 21 to 30 get 18dp each;
        // more than 30 give a height of 0. For example, 14 groups give 35 - 7 = 28dp per group.
        // Each per-group size is cast to int pixels before it is multiplied.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) CommonUtils.dpToPx(context, 30.0F),
                (size = cityGroups.size()) <= 10 ? size * (int) CommonUtils.dpToPx(context, 35.0F)
                : size <= 20 ? size * (int) CommonUtils.dpToPx(context, 35 - size / 2)
                : size <= 30 ? size * (int) CommonUtils.dpToPx(context, 18.0F) : 0);
        // The bar sits at the right edge, 35dp from the top and 15dp from the right.
        params.gravity = Gravity.RIGHT;
        params.topMargin = (int) CommonUtils.dpToPx(context, 35.0F);
        params.rightMargin = (int) CommonUtils.dpToPx(context, 15.0F);
        sideBar.setLayoutParams(params);
    }

    // 重新定位
    void relocate() {
        // With no mLocService nothing happens, and no dialog is shown.
        if (Mty_Application.mLocService != null) {
            LocationHelper helper = Mty_Application.mLocService;
            // The listener is set before startLocation, so the first result reaches
            // RelocateCallback.
            helper.setCallback(new RelocateCallback(this, helper));
            // The loading dialog is shown before startLocation, so it is already up when the
            // location request begins.
            Mty_Application.showLoadingDialog(context, keyListener, "正在重新定位中...");
            helper.startLocation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.citymanager_activity);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));

        fromPage = getIntent().getStringExtra("from");
        // From here on fromPage is never null; an absent "from" extra becomes "".
        if (fromPage == null) fromPage = "";

        String areaLog = Mty_Application.locationInfo.getProvince() + "**" + Mty_Application.locationInfo.getCity() + "**" + Mty_Application.locationInfo.getDistrict();
        areaLog = "nmbd=" + areaLog;

        Mty_Application.debugLog();
        context = this;
        // 搜索框
        searchEdit = findViewById(R.id.editCityView);
        pinnedListView = findViewById(R.id.country_lvcountry);
        searchListView = findViewById(R.id.list_find_city);
        sideBar = findViewById(R.id.sidrbar);
        dialogText = findViewById(R.id.dialog);
        //设置PinnedHeaderListView中的数据

        cityAdapter = new SectionListAdapter(this, cityGroups);
        // The adapter is built over cityGroups, and the recent group is appended to that same list
        // at the end of onCreate.
        pinnedListView.setAdapter(cityAdapter);
        pinnedListView.setItemClickListener(citySelectListener);
        gisNameText = findViewById(R.id.tv_gis_name);
        // 设置当前城市
        if (Mty_Application.locationInfo.getCity() != null) {
            gisNameText.setText(Mty_Application.locationInfo.getCity());
        }
        gisButton = findViewById(R.id.tv_gis_btn);
        gisButton.setOnClickListener(clickListener);
        findViewById(R.id.layout_ss).setOnClickListener(clickListener);
        findViewById(R.id.tv_find).setOnClickListener(clickListener);
        filterText = findViewById(R.id.tv_shaixuan);

        sideBar.setOnLetterChangeListener(new CityIndexSelectedListener(this));
        sideBar.setHintView(dialogText);
        pinnedListView.setOnScrollListener(new CityListScrollListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        // citySelectListener is also set on the search list below, so picks from either list go
        // through the same listener.
        searchAdapter = new CityManagerAdapter(this);

        searchListView.setAdapter(searchAdapter);
        searchListView.setOnItemClickListener(citySelectListener);

        // 请求数据
        HashMap params = new HashMap();
        // Both requests share the same empty params map, and each gets its own tag so it can be
        // cancelled.
        requestData(ApiUrls.getCitySwitchUrl(), params, "CITYSWITCH");
        requestData(ApiUrls.getHotCityUrl(), params, "HOTCITY");

        // The same newest-first query used by saveRecentCity.
        String[][] recentCitiesRecord = LocationStore.queryAllOrdered(Mty_Application.databaseHelper, Mty_Application.recentVisitTable, Mty_Application.recentVisitColumns[0], "desc");
        if (recentCitiesRecord != null && recentCitiesRecord.length > 0) {
            // At most five rows are shown; for example, 7 stored rows give 5.
            int limitNum = recentCitiesRecord.length > 5 ? 5 : recentCitiesRecord.length;
            City recentCities = new City();
            recentCities.setName("近期");
            List cities = new ArrayList();
            for (int i = 0; i < limitNum; i++) {
                City city = new City();
                city.setName(recentCitiesRecord[i][1]);
                city.setCityId(recentCitiesRecord[i][2]);
                city.setPinyin(recentCitiesRecord[i][3]);
                // Longitude and latitude are stored as text, and 0.0 is passed as the fallback
                // when parsing fails.
                city.setLongitude(CommonUtils.parseDoubleOr(recentCitiesRecord[i][4], 0.0));
                city.setLatitude(CommonUtils.parseDoubleOr(recentCitiesRecord[i][5], 0.0));
                city.initSortLetter();
                cities.add(city);
            }
            // The "recent" group is added only when the table holds at least one row.
            recentCities.setCities(cities);
            // 数据源中添加近期城市列表
            cityGroups.add(recentCities);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消请求
        if (httpRequest != null) {
            // All four tags are cancelled, since this one instance may be holding any of the
            // request types.
            httpRequest.cancelRequests("CITYSWITCH");
            httpRequest.cancelRequests("HOTCITY");
            httpRequest.cancelRequests("FINDCITYFORNAME");
            httpRequest.cancelRequests("POSITIONCITY");
            httpRequest = null;
        }

        // 清除ActivityStack中的引用
        Mty_Application.activities.remove(this);

        // 清除数据源
        if (cityGroups != null) {
            cityGroups.clear();
            // cityGroups is null after this, so nothing may read it once the activity is
            // destroyed.
            cityGroups = null;
        }

        System.gc();
    }

    public void Back(View v){
        finishWithAnimation();
    }

    /**
     * 关闭搜索界面返回
     */
    public void Close(View view) {
        // Clearing the text fires the SearchTextWatcher attached in onCreate.
        searchEdit.setText("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page end here matches the page start in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("city_manager");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("city_manager");
    }

}
