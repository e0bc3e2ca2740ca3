/*
 * Shows recommended banners in a pull-to-refresh list, loaded from the server for the current
 * city. onCreateView builds the list over recommendList and starts the first load. loadRecommend
 * sends the request, RecommendDataCallback fills the list and posts message 200, and
 * RecommendHandler then redraws and resets refreshState to 0. refreshState is -1 while a replacing
 * load is pending, which blocks further pull-downs.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
import com.valroza.mty.adapter.RecommendAdapter;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshConfig;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RecommendFragment extends Fragment implements
		RefreshListener {
	private View rootView;
	PullToRefreshListView listView;
	RecommendAdapter adapter;
	private VolleyTools requestHelper;
	ArrayList recommendList;

	/**
	 * 0 means idle; -1 means the pending load replaces the list.
	 */
	int refreshState = 0;
	/**
	 * Set to true by RecommendHandler when a load has been shown.
	 */
	boolean dataLoaded = false;
	Handler handler = new RecommendHandler(this);
	AdapterView.OnItemClickListener itemClickListener = new RecommendItemClickListener(this);
	DialogInterface.OnKeyListener keyListener = new LoadingDismissKeyListener(this);

	LinearLayout noDataLayout;
	TextView tipsTextView;

	public RecommendFragment() {
	}

	@Override
	public final void onPullDownToRefresh() {
		// A pull-down during a pending load starts nothing; that load's completion ends the
		// animation.
		if (this.refreshState == 0) {
			this.refreshState = -1;
			loadRecommend();
		}
	}
	@Override
	public final void onPullUpToRefresh() {
		// Pulling up loads nothing more. The delayed message only makes RecommendHandler end the
		// animation and reset refreshState.
		this.handler.sendEmptyMessageDelayed(200, 100);
	}

	/**
	 * Reloads for a new location: a load still in flight is cancelled, as is the end of a load
	 * still to be shown (which would reset refreshState), and the result replaces the list, as a
	 * pull-down does.
	 */
	public final void refresh() {
		if (this.requestHelper != null) {
			this.requestHelper.cancelRequests("RECOMMEND_DATA");
		}
		this.handler.removeMessages(200);
		this.refreshState = -1;
		loadRecommend();
	}

	public final void loadRecommend() {
		// Without a city id, the shared location gets a fixed city id and fixed coordinates, which
		// later loads then reuse.
		if ((Mty_Application.locationInfo.getCityId() == null)
				|| (Mty_Application.locationInfo.getCityId().equals(""))) {
			Mty_Application.locationInfo.setCityId("11836");
			Mty_Application.locationInfo.setLongitude(106.49895);
			Mty_Application.locationInfo.setLatitude(29.626916);
		}
		Mty_Application.showLoadingDialog(this.getActivity(), this.keyListener, "正在加载中...");

		// The no-data view stays hidden until the callback decides to show it.
		this.noDataLayout.setVisibility(View.GONE);
		// The request helper is created on the first load and reused. refresh() can therefore
		// cancel by tag only after one load has run.
		if (this.requestHelper == null) {
			this.requestHelper = new VolleyTools(this.getActivity());
		}
		Map params = new HashMap();
		params.put("cityId", Mty_Application.locationInfo.getCityId());
		params.put("lng", "" + Mty_Application.locationInfo.getLongitude());
		params.put("lat", "" + Mty_Application.locationInfo.getLatitude());
		this.requestHelper.sendRequest(ApiUrls.recommendUrl(),
				params);
		this.requestHelper.setRequestTag("RECOMMEND_DATA");
		this.requestHelper.setCallback(new RecommendDataCallback(this));
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup viewGroup, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(
				R.layout.recommend_main_layout, null);
		noDataLayout = this.rootView
				.findViewById(R.id.no_data_layout);
		tipsTextView = this.rootView
				.findViewById(R.id.tipsTextView);
		// onCreateView must run before loadRecommend or refresh(), since they touch noDataLayout
		// and the callback fills recommendList.
		this.recommendList = new ArrayList();
		listView = this.rootView
				.findViewById(R.id.recommend_listview);
		adapter = new RecommendAdapter(this.getActivity(),
				this.recommendList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this.itemClickListener);
		listView.setMode(RefreshMode.BOTH);
		listView.setOnRefreshListener(this);
		loadRecommend();
		// Every refresh label is set empty and the loading drawable is set to null.
		PullToRefreshConfig config = listView.getRefreshConfig();
		config.setPullLabel("");
		config.setRefreshingLabel("");
		config.setReleaseLabel("");
		config.setLoadingDrawable(null);
		config.setLastUpdatedLabel("");
		return rootView;
	}

	public final void onHiddenChanged(boolean hidden) {
		String logText = "Recommend_Fragment---hidden--in:" + hidden;
		Mty_Application.debugLog();
		super.onHiddenChanged(hidden);
	}

	public final void onPause() {
		super.onPause();
		// Umeng page tracking: the "recommend" page starts in onResume and ends here, so the two
		// calls stay paired.
		MobclickAgent.onPageEnd("recommend");
	}

	public final void onResume() {
		Mty_Application.debugLog();
		super.onResume();
		MobclickAgent.onPageStart("recommend");
	}
}
