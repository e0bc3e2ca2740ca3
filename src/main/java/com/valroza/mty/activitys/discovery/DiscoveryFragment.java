/*
 * Shows the discovery page: a horizontal strip of categories above a list of merchants, inside a
 * pull-to-refresh scroll view. loadDiscoveryData posts the city id and coordinates and hands the
 * reply to DiscoveryDataCallback, which stores merchants and categories here and calls
 * filterByCategory. Tapping a category filters again, and tapping a merchant opens its details.
 * The fields the helper classes read and write are package-private so those classes in this
 * package can reach them.
 */
package com.valroza.mty.activitys.discovery;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.adapter.DiscoveryAdapter;
import com.valroza.mty.adapter.OnItemClickCallback;
import com.valroza.mty.adapter.ScreenAdapter;
import com.valroza.mty.model.CategoryInfo;
import com.valroza.mty.model.DiscoveryData;
import com.valroza.mty.model.DiscoveryItem;
import com.umeng.analytics.MobclickAgent;
import com.view.My_ListView;
import com.view.pulltorefresh.PullToRefreshConfig;
import com.view.pulltorefresh.PullToRefreshScrollView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DiscoveryFragment extends Fragment implements
        RefreshListener {

    private View rootView;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    ScreenAdapter categoryAdapter;

    PullToRefreshScrollView refreshView;

    private My_ListView listView;

    private DiscoveryAdapter merchantAdapter;

    DiscoveryData discoveryData;

    /**
     * merchants and categories hold the whole parsed reply. filteredMerchants holds the subset
     * shown for the chosen category, and MerchantItemClickListener indexes into it by list
     * position.
     */
    ArrayList merchants;

    ArrayList categories;

    ArrayList filteredMerchants;

    /**
     * 0 means no refresh load is running and -1 means one is. filterByCategory sets it back to 0.
     */
    private int pendingLoad;

    private VolleyTools dataRequest;

    boolean dataLoaded;

    LinearLayout noDataLayout;

    TextView tipsText;

    /** 点中的类目 */
    View selectedView = null;

    /**
     * Given to the loading dialog, so any key closes that dialog.
     */
    DialogInterface.OnKeyListener keyListener = new DiscoveryKeyListener(this);

    OnItemClickCallback screenListener = new DiscoveryScreenListener(this);

    /**
     * Returns whether the two tag arrays share at least one exact string. Each tag of arry1 goes
     * into the map as false, any tag also found in arry2 turns true, and the result is true if any
     * entry is true. For example, {"a","b"} and {"b","c"} give true, while {"a"} and {"c"} give
     * false. A surrounding space makes two tags differ.
     */
    private static Boolean hasCommonItem(String arry1[], String arry2[]) {
        Map<String, Boolean> arry1Map = new HashMap<String, Boolean>();
        List<String> commonList = new ArrayList<String>();
        for (String a1 : arry1) {
            if (arry1Map.containsKey(a1) == false) {
                arry1Map.put(a1, false);
            }
        }

        for (String a2 : arry2) {
            if (arry1Map.containsKey(a2)) {
                arry1Map.put(a2, true);
            }
        }

        for (Map.Entry<String, Boolean> entry : arry1Map.entrySet())
            if (entry.getValue().equals(true)) {
                commonList.add(entry.getKey());
            }

        return commonList.size() > 0;
    }

    /**
     * Rebuilds filteredMerchants from merchants, keeping each merchant whose comma-separated tags
     * share a tag with the category at position, in their original order. For example, a merchant
     * tagged "x,y" matches a category tagged "y,z". categories and merchants must already be set
     * and position must be in range.
     */
    public void filterByCategory(int position) {
        if (filteredMerchants == null) {
            filteredMerchants = new ArrayList();
        } else {
            filteredMerchants.clear();
        }
        String categoryTag[] = ((CategoryInfo) categories.get(position)).getTags().split(",");
        for (int i = 0; i < merchants.size(); i++) {
            DiscoveryItem merchant = (DiscoveryItem) merchants.get(i);
            if (hasCommonItem(categoryTag, merchant.getTags().split(","))) {
                filteredMerchants.add(merchants.get(i));
            }
        }

        merchantAdapter.setItems(filteredMerchants);

        pendingLoad = 0;
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh() {
        // A pull while pendingLoad is -1 starts no new request, so only one pull-down load runs at
        // a time.
        if (pendingLoad == 0) {
            pendingLoad = -1;
            loadDiscoveryData();
        }

    }

    // 上拉不加载更多，直接结束刷新
    @Override
    public void onPullUpToRefresh() {
        refreshView.onRefreshComplete();
    }

    /**
     * Fetches again without checking or setting pendingLoad, unlike onPullDownToRefresh.
     */
    public void reload() {
        loadDiscoveryData();
    }

    public void loadDiscoveryData() {
        // With no city id stored, a fixed city id and fixed coordinates are written into the
        // shared location info. The request then always has values to send, and those values
        // remain as the stored location afterwards.
        if (Mty_Application.locationInfo.getCityId() == null
                || Mty_Application.locationInfo.getCityId().equals("")) {
            Mty_Application.locationInfo.setCityId("11836");
            Mty_Application.locationInfo.setLng(106.49895);
            Mty_Application.locationInfo.setLat(29.626916);
        }
        Mty_Application.showLoadingDialog(getActivity(), keyListener,
                "正在加载中...");
        // Hides any earlier no-data message; the callback shows it again when needed.
        noDataLayout.setVisibility(View.GONE);
        // A single VolleyTools is created on first use and reused for every later load.
        if (dataRequest == null) {
            dataRequest = new VolleyTools(getActivity());
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("cityId", Mty_Application.locationInfo.getCityId());
        // The coordinates are sent as decimal strings, so 106.49895 is sent as "106.49895".
        params.put("lng", "" + Mty_Application.locationInfo.getLng() + "");
        params.put("lat", "" + Mty_Application.locationInfo.getLat() + "");

        dataRequest.sendRequest(ApiUrls.getDiscoveryUrl(), params);

        dataRequest.setRequestTag("DISCOVERY_DATA");
        // Each load installs a new DiscoveryDataCallback bound to this fragment.
        dataRequest.setCallback(new DiscoveryDataCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate its layout.
        // 将布局文件转化成view以便显示
        rootView = inflater.inflate(R.layout.discovery_main_layout, null);
        noDataLayout = rootView.findViewById(R.id.no_data_layout);
        tipsText = rootView.findViewById(R.id.tipsTextView);

        recyclerView = rootView
                .findViewById(R.id.discovery_recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());

        // 类目列表横向滑动
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(layoutManager);
        // Category taps go to screenListener, which marks the tapped item and calls
        // filterByCategory.
        categoryAdapter = new ScreenAdapter(getActivity(), screenListener);
        recyclerView.setAdapter(categoryAdapter);

        listView = rootView.findViewById(R.id.discovery_listview);
        merchantAdapter = new DiscoveryAdapter(getActivity());
        listView.setAdapter(merchantAdapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setFocusable(false);
        refreshView = rootView
                .findViewById(R.id.discovery_scrollview);

        // BOTH enables pull-down, which loads the data again, and pull-up, which only ends the
        // refresh.
        refreshView.setMode(RefreshMode.BOTH);
        refreshView.setOnRefreshListener(this);
        // Every label is set to an empty string, so the refresh indicators show no text.
        PullToRefreshConfig config = refreshView.getRefreshConfig();
        config.setPullLabel("");
        config.setRefreshingLabel("");
        config.setReleaseLabel("");
        config.setLoadingDrawable(null);
        config.setLastUpdatedLabel("");
        // The first load starts only after the views above exist, because loadDiscoveryData uses
        // noDataLayout and the callback fills both adapters.
        loadDiscoveryData();
        return rootView;
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener already exists
     * when onCreateView uses it, even though it is declared below.
     */
    AdapterView.OnItemClickListener itemClickListener = new MerchantItemClickListener(this);

    @Override
    public void onHiddenChanged(boolean in) {
        String debugStr = "Discovery_Fragment---hidden--in:" + in;
        Mty_Application.debugLog();
        super.onHiddenChanged(in);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page start and end for "discover" are reported to analytics in onResume and onPause, so
        // each visit is logged as a pair.
        MobclickAgent.onPageEnd("discover");
    }

    @Override
    public void onResume() {
        Mty_Application.debugLog();
        super.onResume();
        MobclickAgent.onPageStart("discover");
    }

}
