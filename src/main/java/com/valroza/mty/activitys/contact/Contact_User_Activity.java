/*
 * Shows one user's community posts. The starting intent supplies the name, level, avatar URL,
 * signature and userId; these fill the header, and the userId is sent with each page request.
 * loadData asks ApiUrls.userCommunityUrl for nine items per page, and UserDataListener receives
 * each response. Message 200 to UserHandler refreshes the adapter, advances pageNum and returns
 * refreshState to 0. Pull-down clears the list and starts again at page 1, while pull-up fetches
 * the next page. onDestroy cancels the "USERCOMMUNITYDATA" request and the adapter's requests.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.android.volley.toolbox.NetworkImageView;
import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.adapter.ContactListAdapter;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户的社圈
 *
 */
public class Contact_User_Activity extends SwipeBackActivity implements RefreshListener{
	PullToRefreshListView listView;
	ContactListAdapter adapter;
	LinearLayout noDataLayout;
	TextView tipsText;
	Context context;
	
	/**
	 * Load state: 0 means idle, and onPullDownToRefresh and onPullUpToRefresh both do nothing unless it is 0. They
	 * set it to 1; UserDataListener and UserHandler set it back to 0.
	 */
	int refreshState;
	List items = new ArrayList();
	int pageNum = 1;
	private String userId;
	private TextView titleText;
	private TextView nameText;
	private TextView signatureText;
	private ImageView markImage;
	private String userName = null;
	private String userLevel = null;
	private String headUrl = null;
	private String signature = null;
	private NetworkImageView headImage;
	private VolleyTools request;
	private ImageView backImage;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_user_activity);
		context = this;
		// Added to Mty_Application.activities here and removed again in onDestroy.
		Mty_Application.activities.add(this);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		Intent intent = getIntent();
		userName = intent.getStringExtra("name");
		userLevel = intent.getStringExtra("userLv");
		headUrl = intent.getStringExtra("head");
		userId = intent.getStringExtra("userId");
		signature = intent.getStringExtra("signature");
		
		//初始化ShareSDK
		ShareSDK.initSDK(context);
		backImage = findViewById(R.id.image_back);
		headImage = findViewById(R.id.image_head);
		markImage = findViewById(R.id.image_mark);
		titleText = findViewById(R.id.tv_title);
		nameText = findViewById(R.id.tv_name);
		signatureText = findViewById(R.id.tv_signature);

		listView = findViewById(R.id.list_community);
		listView.setMode(RefreshMode.BOTH);
		listView.setOnRefreshListener(this);
		
		noDataLayout = findViewById(R.id.no_data_layout);
		tipsText = findViewById(R.id.tipsTextView);
		adapter = new ContactListAdapter(this, items);
		listView.setAdapter(adapter);
		new VolleyTools(this).displayImage(backImage, "", R.drawable.bg_user_head, R.drawable.bg_user_head);
		VolleyTools.loadImage(this, headImage, headUrl, true, R.drawable.community_user_icon, R.drawable.community_user_icon);
	
		// The "userLv" extra must be present, since equals is called on it. "2" gets the 旅游达人
		// title and the level-2 mark, and any other value gets 旅行者.
		if(userLevel.equals("2")){
			titleText.setText("旅游达人");
			markImage.setImageResource(R.drawable.user_lv2);
		}else {
			titleText.setText("旅行者");
			markImage.setImageResource(R.drawable.user_lv1);
		}
		
		// Concatenating "" turns a missing extra into the text "null" rather than passing null to
		// setText.
		signatureText.setText(signature + "");
		nameText.setText(userName + "");
		loadData();
	}
	
	public void Back(View v) {
		finishWithAnimation();
	}
	/**
	 * Calls loadData again with the current pageNum, without checking refreshState or clearing
	 * items.
	 */
	public void Reload(View v) {
		loadData();
	}
	
	DialogInterface.OnKeyListener keyListener = new UserKeyListener(this);
	
	Handler handler = new UserHandler(this);
	
	/**
	 * 拉取数据
	 */
	private void loadData() {
		// keyListener lets a key press on the loading dialog close it.
		Mty_Application.showLoadingDialog(context, keyListener, "");
		noDataLayout.setVisibility(View.GONE);
		if (request == null) {
			request = new VolleyTools(context);
		}
		HashMap map = new HashMap();
		map.put("pagesize", "9");
		map.put("pageNum", "" + pageNum);
		map.put("userId", userId);
		request.sendRequest(ApiUrls.userCommunityUrl(), map);
		// onDestroy cancels requests by this same "USERCOMMUNITYDATA" tag.
		request.setRequestTag("USERCOMMUNITYDATA");
		request.setCallback(new UserDataListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(context);
		Mty_Application.activities.remove(this);
		CommonUtils.clearList(items);
		if (request != null) {
			request.cancelRequests("USERCOMMUNITYDATA");
			request = null;
		}
		if (adapter != null) {
			adapter.cancelRequests();
			adapter = null;
		}
	}
	
	@Override
	public final void onPullDownToRefresh() {
		if (refreshState == 0) {
			refreshState = 1;
			// pageNum is reset and items cleared before the request. With items empty,
			// UserDataListener shows the "暂无数据" layout instead of a toast if page 1 comes back
			// empty.
			pageNum = 1;
			items.clear();
			loadData();
		}
	}




	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);    
		MobclickAgent.onPageEnd("community_user"); 
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("community_user");
	}

	@Override
	public final void onPullUpToRefresh() {
		if (refreshState == 0) {
			// pageNum is kept, and UserHandler has already raised it after the last page, so this
			// request fetches the following page.
			refreshState = 1;
			loadData();
		}
	}
	
	
}
