/*
 * Lets the user choose a place for a post. onCreate shows the current station name and address
 * from Mty_Application.locationInfo, requests past addresses, and starts a coordinate search for
 * nearby places. searchAddress serves both coordinate and keyword searches: each call shows the
 * loading dialog, puts a new VolleyTools in httpRequest, and passes the keyword to
 * NearbyPlaceListener. Coordinates that come back under request code 200 start a new coordinate
 * search. The choice goes back to the caller through setResult.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.AddressGroup;
import com.umeng.analytics.MobclickAgent;
import com.view.PinnedHeaderListView;
import com.view.SectionItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Contact_Address_Activity extends SwipeBackActivity
{
	// 地址栏
	PinnedHeaderListView addressList;

	// 搜索列表
	ListView cityList;

	// 网络请求工具
	private VolleyTools httpRequest;

	// 上下文
	Context context;

	// 搜索框
	EditText searchEdit;

	private TextView stationNameView;

	// 附近地址
	List nearAddresses = new ArrayList();

	// 经纬度组合
	AddressGroup addressModel = new AddressGroup();

	AddressAdapter cityAdapter;

	private double latitude;

	private double longitude;
	
	private String cityId;

	com.valroza.mty.adapter.AddressAdapter nearAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registers the screen in Mty_Application.activities; onDestroy removes it, so the two
		// calls must stay paired.
		Mty_Application.activities.add(this);

		context = this;

		// 关联xml
		setContentView(R.layout.contact_address_activity);
		adjustForStatusBar(findViewById(R.id.statusLayout));

		// 地址栏
		addressList = findViewById(R.id.list_address);
		// addressClickListener is a field initializer, so it is already built when onCreate runs.
		addressList.setItemClickListener(addressClickListener);

		// 搜索列表
		cityList = findViewById(R.id.list_find_city);

		// 附近地址适配器
		nearAdapter = new com.valroza.mty.adapter.AddressAdapter(context,
				nearAddresses);
		// The adapter reads nearAddresses directly, so changes to that list (such as the remove in
		// searchAddress) change what the list can show.
		addressList.setAdapter(nearAdapter);

		// 搜索框
		searchEdit = findViewById(R.id.editCityView);

		// 当前位置（名称）
		stationNameView = findViewById(R.id.tv_stationName);
		// Joining with an empty string turns whatever getStationName returns into text before it
		// is displayed.
		stationNameView.setText(""
				+ Mty_Application.locationInfo.getStationName());
		// 点击响应
		stationNameView.setOnClickListener(new CityClickListener(this));

		// 当前位置（地址）
		TextView addressView = findViewById(R.id.tv_gis_address);
		addressView.setText(""
				+ Mty_Application.locationInfo.getAddress());

		// 显示“加载中”dialog
		Mty_Application.showLoadingDialog(context, keyListener, null);

		// 请求网络工具类
		httpRequest = new VolleyTools(this);

		// The past-address request sends an empty parameter map. Its tag "GUOQU_ADDRESS" keeps it
		// apart from the "NEAR_ADDRESS" searches, and searchAddress replaces this httpRequest
		// instance right after.
		Map map = new HashMap();
		httpRequest.sendRequest(ApiUrls.getPastAddressUrl(), map);
		httpRequest.setRequestTag("GUOQU_ADDRESS");
		httpRequest.setCallback(new PastPlaceListener(this));

		// 搜索附近地址
		searchAddress(
				Mty_Application.locationInfo.getCityId(),
				Mty_Application.locationInfo.getLongitude(),
				Mty_Application.locationInfo.getLatitude(),
				"");

		// 添加搜索监听
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		// 城市搜索适配器
		cityAdapter = new AddressAdapter(this);
		cityList.setAdapter(cityAdapter);
		// cityAdapter holds the search results and SearchSelectListener handles taps on them,
		// separate from the nearby list above.
		cityList.setOnItemClickListener(new SearchSelectListener(this));
	}

	/**
	 * Built as a field initializer, so it exists before onCreate runs.
	 */
	Handler handler = new AddressHandler(this);

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Mty_Application.activities.remove(this);
	}
	
	// 搜索附近的地址
	private void searchAddress(String cityCode, double lng, double lat,
			String keyword)
	{
		// 显示“加载中”dialog
		Mty_Application.showLoadingDialog(context, keyListener, null);

		// 请求网络工具类
		httpRequest = new VolleyTools(this);

		Map map = new HashMap();
		// keyword must be non-null. Callers pass "" for a coordinate search or the non-empty text
		// of the search box for a name search.
		if (keyword.equals(""))// 传入经纬度进行搜索
		{
			// 如果没有搜索过地址，最后数据集为2，需要删除第2个
			if (nearAddresses.size() >= 2)
			{
				// Index 0 is kept and only the entry at index 1 is dropped; for example, a list of
				// size 2 becomes size 1 before the new results arrive.
				nearAddresses.remove(1);
			}

			// 放入查询条件
			map.put("cityId", cityCode);
			// Coordinates are sent as decimal text; a longitude of 116.4 becomes "116.4".
			map.put("lng", lng + "");
			map.put("lat", lat + "");
		} else
		// 传入地址进行搜索
		{
			map.put("name", keyword);
		}
		httpRequest.sendRequest(ApiUrls.getNearAddressUrl(), map);
		httpRequest.setRequestTag("NEAR_ADDRESS");
		// The keyword travels with the callback so the response handler can tell a name search
		// from a coordinate search.
		httpRequest.setCallback(new NearbyPlaceListener(this, keyword));
	}

	// 点击响应（返回）
	public void Back(View v)
	{
		finishWithAnimation();
	}

	// 点击响应（搜索框关闭）
	public void Close(View v)
	{
		// Clearing the box is a text change, so SearchTextWatcher sees it like any other edit.
		searchEdit.setText("");
	}

	// 点击响应（搜索附近地址）
	public void Find(View v)
	{
		// Only text in the box is searched for by name; an empty box sends nothing, so the empty
		// city and 0,0 never replace the nearby list.
		if (searchEdit.getText().toString().equals(""))
		{
			return;
		}
		// The empty city and zero coordinates are ignored on this path; only "name" goes into the
		// request map.
		searchAddress("", 0, 0, searchEdit.getText().toString());
	}

	// 点击响应（使用当前位置）
	public void Position(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("busiName", "");
		intent.putExtra("busiId", "");
		// Empty busiName and busiId mean "current position"; Contact_Send_Activity treats an empty
		// busiName by showing the current location address.
		setResult(RESULT_OK, intent);
		finishWithAnimation();
	}

	// 地址列表点击监听
	SectionItemClickListener addressClickListener = new AddressSelectListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 获取经纬度
		if (requestCode == 200 && resultCode == RESULT_OK && data != null)
		{
			// Missing extras fall back to 0, and a missing cityId arrives as null and is passed on
			// unchanged into the search map.
			latitude = data.getDoubleExtra("lat", 0);
			longitude = data.getDoubleExtra("lng", 0);
			cityId = data.getStringExtra("cityId");
			
			// 搜索附近地址
			searchAddress(
					cityId,
					longitude,
					latitude,
					"");
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// The page-end name must match the page-start name in onResume so the analytics session
		// pairs up.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("community_address");
	}
	
	/**
	 * Also a field initializer, so it is set before onCreate passes it to showLoadingDialog.
	 */
	DialogInterface.OnKeyListener keyListener = new AddressKeyListener(this);

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("community_address");
	}
}
