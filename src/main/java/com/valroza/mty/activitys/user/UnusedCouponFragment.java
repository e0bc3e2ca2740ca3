/*
 * Shows unused coupons in a pull-to-refresh list. onCreateView starts the first load.
 * UnusedCouponCallback keeps the type "1" coupons in the shared coupons list, and loadState blocks
 * another pull-down until the reply is handled. When opened with a business id, a tapped coupon is
 * sent back to the calling activity.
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
import com.valroza.mty.adapter.CouponAdapter;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshConfig;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UnusedCouponFragment extends Fragment implements RefreshListener{

	private View rootView;
	PullToRefreshListView listView;
	CouponAdapter adapter;
	private VolleyTools request;
	int loadState;//0:正常 -1:清空之前数据
	ArrayList coupons;
	/**
	 * Package-private so UnusedCouponItemClickListener can read it; an empty value lists the
	 * user's coupons, any other value lists that business's coupons and makes rows selectable.
	 */
	String busiId;
	
	AdapterView.OnItemClickListener itemClickListener = new UnusedCouponItemClickListener(this);
	DialogInterface.OnKeyListener keyListener = new UnusedCouponKeyListener(this);
	
	/*获取优惠券*/
	private void loadCoupons(){
		// An empty busiId sends user and order "false" and discount "true" to the user list URL;
		// otherwise only busiId goes to the business list URL.
		Mty_Application.showLoadingDialog(getActivity(), keyListener,"正在加载中...");
		if(request == null){
			request = new VolleyTools(getActivity());
		}
		Map<String,String> params = new HashMap<String,String>();
		if(busiId.equals("")){
			params.put("user", "false");
			params.put("order", "false");
			params.put("discount", "true");
			request.sendRequest(ApiUrls.getUserCouponList(), params);
		}else{
			params.put("busiId", busiId);
			request.sendRequest(ApiUrls.getBusiCouponList(), params);
		}
		request.setRequestTag("USERCOUPON_DATA");
		request.setCallback(new UnusedCouponCallback(this));
	}
	
	@Override
	public void onPullDownToRefresh() {
		// The callback resets loadState to 0 when the reply arrives, so pulls wait for it.
		if(loadState == 0){
			loadState = -1;
			loadCoupons();
		}
	}

	/**
	 * A pull-up only ends the refresh; nothing more is loaded.
	 */
	@Override
	public void onPullUpToRefresh() {
		listView.onRefreshComplete();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.frament_couponlist , null);
		// A missing "busicid" gives null and makes loadCoupons fail on equals, so callers pass it,
		// empty for the user's own list.
		busiId = this.getArguments().getString("busicid");
		
		coupons = new ArrayList();
		listView = rootView.findViewById(R.id.couponlist_listview);
		adapter = new CouponAdapter(getActivity());
		listView.setAdapter(adapter);

		listView.setMode(RefreshMode.BOTH);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(itemClickListener);
		// Every label is blanked and the drawable removed, so pulling shows no text or icon.
		PullToRefreshConfig config = listView.getRefreshConfig();
		config.setPullDownLabel("");
		config.setPullUpLabel("");
		config.setRefreshingLabel("");
		config.setLoadingDrawable(null);
		config.setReleaseLabel("");
		
		loadCoupons();
		return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the requests tagged in loadCoupons and nulls the tool before the rows are
		// cleared.
		if(request != null){
			request.cancelRequests("USERCOUPON_DATA");
			request = null;
		}
		CommonUtils.clearList(coupons);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("not_used_orders");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("not_used_orders");
	}	
}
