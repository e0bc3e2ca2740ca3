/*
 * Shows every order returned by the user-order request in a pull-to-refresh list. onCreateView
 * builds the list and starts the first load. loadOrders sends the request and attaches
 * AllOrdersResponseHandler, which swaps in the parsed orders and ends the refresh. loadState,
 * shared with that handler, makes pull-downs ignored while one is pending. Tapping a row opens its
 * details through AllOrdersItemClickListener.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.adapter.OrderAdapter;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshConfig;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AllOrdersFragment extends Fragment implements RefreshListener {
	ArrayList                        orders;
	PullToRefreshListView            listView;
	OrderAdapter                     adapter;
	private VolleyTools              requestHelper;
	private View                     rootView;
	/**
	 * 0 when idle, -1 while a pull-down refresh is pending. A handled reply sets it back
	 * to 0; a reply whose handling throws leaves it at -1.
	 * The first load runs at 0, so the handler does not clear the list then.
	 */
	int								 loadState;
	AdapterView.OnItemClickListener onItemClickListener = new AllOrdersItemClickListener(this);
	DialogInterface.OnKeyListener   loadingKeyListener  = new AllOrdersKeyListener(this);

	/**
	 * 加载订单列表
	 */
	private void loadOrders() {
		// The dialog gets loadingKeyListener, so any key press dismisses it without cancelling the
		// request.
		Mty_Application.showLoadingDialog(AllOrdersFragment.this.getActivity(), loadingKeyListener, "正在加载中...");
		if( requestHelper == null ) {
			requestHelper = new VolleyTools(AllOrdersFragment.this.getActivity());
		}
		Map<String, String> reqData = new HashMap<String, String>();
		reqData.put("user", "false");
		reqData.put("order", "true");
		reqData.put("discount", "false");
		requestHelper.sendRequest(ApiUrls.getUserOrderUrl(), reqData);
		// onDestroy passes this same tag to cancelRequests.
		requestHelper.setRequestTag("USERORDER_DATA");
		requestHelper.setCallback(new AllOrdersResponseHandler(this));
	}

    /*下拉刷新*/
	@Override
	public void onPullDownToRefresh() {
		// Only an idle fragment starts a load; a pull while a refresh is pending leaves the list
		// as it is.
		if (loadState == 0){
			loadState = -1;
			loadOrders();
		}
	}

	@Override
	public void onPullUpToRefresh() {
		// Pull-up fetches nothing and just ends its indicator at once.
		listView.onRefreshComplete();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frament_orderlist, null);
		orders = new ArrayList();
		listView = rootView.findViewById(R.id.orderlist_listview);
		// The adapter starts on this empty list; the handler later hands it a new one via
		// setOrders.
		adapter = new OrderAdapter(AllOrdersFragment.this.getActivity(), orders);
		listView.setAdapter(adapter);
		listView.setMode(RefreshMode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(onItemClickListener);
		
		// Blank labels and no loading drawable leave the refresh header without text or icon.
		PullToRefreshConfig cfg = listView.getRefreshConfig();
		cfg.setPullLabel("");
		cfg.setRefreshingLabel("");
		cfg.setReleaseLabel("");
		cfg.setLoadingDrawable(null);
		cfg.setLastUpdatedLabel("");
		// Runs last, so listView and adapter exist before the reply handler touches them.
		loadOrders();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// requestHelper is null if no load ever ran; nulling it makes a later loadOrders build a
		// new one.
		if( requestHelper != null ) {
			requestHelper.cancelRequests("USERORDER_DATA");
			requestHelper = null;
		}
		CommonUtils.clearList(orders);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("orders_all"); 
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the onPageEnd call in onPause.
		MobclickAgent.onPageStart("orders_all");
		listView.resetState();
	}
}
