/*
 * Shows one place on a Baidu map and passes navigation to an installed map app. onCreate reads the
 * place name, address and coordinates from the launching intent. It draws them as a custom marker
 * through the map's my-location layer, centres the map there and keeps the point in destination.
 * Navigation picks the target app by which packages are installed: a chooser popup when both are
 * present, the Amap intent when only Amap is, and Baidu navigation otherwise. The MapView is
 * driven from onResume, onPause and onDestroy so it follows the activity lifecycle.
 */
package com.valroza.mty.activitys.recommend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.MapChooserPopup;

public class MerchantsMapActivity extends SwipeBackActivity {
	
	
	private MapView mapView; 
	private BaiduMap baiduMap;
	private MyLocationConfiguration.LocationMode locationMode;
	private View locationView;
	private TextView nameView,addressView;
	private String placeName,placeAddress;
	/**
	 * Fallback coordinates, kept when the lat or lng extra is missing or not numeric;
	 * openAmapNavigation reads these fields directly instead of destination.
	 */
	private double latitude=39.949723;
	private double longitude=116.345541;
	/**
	 * Built at the end of onCreate from latitude and longitude, and used as the end point by both
	 * Baidu navigation calls.
	 */
	private LatLng destination;
	/**
	 * A new popup is created on each tap that finds both apps installed; it is built with one
	 * Baidu and one Amap listener, each given this activity.
	 */
	MapChooserPopup  navigationPopup;
	private Context context;
	
	
	public void Back(View view)
	{
		finishWithAnimation();
	}
	

	
	/**
	 * 导航按钮监听
	 */
	public void Navigation(View view){
		MobclickAgent.onEvent(context, "40004");
		// Order of checks: both apps installed gives the chooser, only Amap gives Amap, and every
		// other case, including neither app installed, falls to Baidu navigation, which has its
		// own web fallback.
		if(CommonUtils.isPackageInstalled(context,"com.baidu.BaiduMap")&&CommonUtils.isPackageInstalled(context,"com.autonavi.minimap")){
			//两个地图都安装了
			Mty_Application.debugLog();
			navigationPopup=new MapChooserPopup((Activity)context,
					new MerchantsMapBaiduListener(this), 
					new MerchantsMapAmapListener(this));
			// The map view serves as the parent for positioning, and the gravity pins the popup to
			// the bottom centre with no offset.
			navigationPopup.showAtLocation(mapView, Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 0);
		}else if(!CommonUtils.isPackageInstalled(context,"com.baidu.BaiduMap")&&CommonUtils.isPackageInstalled(context,"com.autonavi.minimap")){
			//百度地图没有安装,高德地图安装了
			Mty_Application.debugLog();
			openAmapNavigation();
		}else{
			//其他情况使用百度导航
			Mty_Application.debugLog();
			openBaiduNavigation();
		}

	}
	
	/**
	 * 开始百度地图导航
	 */
	public void openBaiduNavigation(){
		LatLng startPoint;
		try {
			// The start point comes from the app-wide location object; if reading it throws, the
			// outer catch logs and no navigation opens.
			startPoint=new LatLng(Mty_Application.locationInfo.getLatitude(), Mty_Application.locationInfo.getLongitude());
			NaviParaOption para = new NaviParaOption();
			para.startPoint(startPoint);
			para.startName("从这里开始");
			para.endPoint(destination);
			para.endName("到这里结束");
			
			try {
				// Tries the Baidu Map app first; when the SDK throws
				// BaiduMapAppNotSupportNaviException, the web navigation below is tried instead.
				BaiduMapNavigation.openBaiduMapNavi(para, this);
			} catch (BaiduMapAppNotSupportNaviException e) {
				e.printStackTrace();
				
				try {
					// The web fallback rebuilds the start point from the same shared location and
					// sets no start or end names.
					LatLng webStartPoint=new LatLng(Mty_Application.locationInfo.getLatitude(), Mty_Application.locationInfo.getLongitude());
					NaviParaOption webPara = new NaviParaOption();
					webPara.startPoint(webStartPoint);
					webPara.endPoint(destination);
					BaiduMapNavigation.openWebBaiduMapNavi(webPara, this);
				} catch (Exception webError) {
					
					String debugInfo=("网页导航时解析坐标值有异常:"+webError.toString());
					Mty_Application.debugLog();
				}
				
			}
		} catch (Exception e) {
			String debugInfo=("导航时解析坐标值有异常:"+e.toString());
			Mty_Application.debugLog();
		}
	}
	
	/**
	 * 打开高德地图导航
	 */
	public void openAmapNavigation(){

		try {
			 // Amap is reached through its URI scheme with the stored coordinates; setPackage
			 // limits the intent to the Amap app, and any failure, such as the app being absent,
			 // is swallowed so the tap does nothing.
			 Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("androidamap://navi?sourceApplication=appname"+"&poiname=fangheng&lat="+latitude+"&lon="+longitude +"&dev=1&style=2"));
			 intent.setPackage("com.autonavi.minimap");
			 this.startActivity(intent);
		} catch (Exception e) {
		}

	}

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_map);
		Mty_Application.activities.add(this);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		context=this;
		mapView=findViewById(R.id.merchants_MapView);
		baiduMap=mapView.getMap();
		mapView.showZoomControls(false);	
		locationMode=MyLocationConfiguration.LocationMode.NORMAL;
		// The name and address are read first, so a coordinate that fails to parse leaves them shown.
		placeName=getIntent().getStringExtra("name");
		placeAddress=getIntent().getStringExtra("address");
		try {
			latitude=Double.parseDouble(getIntent().getStringExtra("lat"));
			longitude=Double.parseDouble(getIntent().getStringExtra("lng"));
		} catch (Exception e) {
		}
		
		
		// The my-location layer is reused to draw the destination: its position is set to the
		// place coordinates rather than the device's, with accuracy and direction zeroed.
		baiduMap.setMyLocationEnabled(true);
		MyLocationData mldata=new MyLocationData.Builder().accuracy(0.0f).direction(0.0f).latitude(latitude).longitude(longitude).build();
		baiduMap.setMyLocationData(mldata);
		if (locationView!=null) {
			locationView=null;
			nameView=null;
			addressView=null;
		}
		// The marker is a layout holding the name and address, inflated without a parent and
		// filled in before BitmapDescriptorFactory.fromView turns it into the bitmap the map
		// draws.
		locationView=getLayoutInflater().inflate(R.layout.layout_location,null);
		nameView=locationView.findViewById(R.id.layout_location_name);
		addressView=locationView.findViewById(R.id.layout_location_address);
		nameView.setText(placeName);
		addressView.setText(placeAddress);
		
		BitmapDescriptor bitmapDescriptor=BitmapDescriptorFactory.fromView(locationView);
		// NORMAL mode keeps the map from following the marker; the bitmap built above replaces the
		// default location icon.
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, bitmapDescriptor));
		
		destination=new LatLng(latitude, longitude);
		MapStatusUpdate msu=MapStatusUpdateFactory.newLatLng(destination);
		// Animates the camera to centre on the destination without changing the zoom.
		baiduMap.animateMapStatus(msu);

		
	
		

		
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	    // The map view is destroyed after super.onDestroy and the field is cleared; the remove
	    // pairs with the add in onCreate on the shared activity list.
	    mapView.onDestroy();
	    mapView=null;
		Mty_Application.activities.remove(MerchantsMapActivity.this);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("merchants_map");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("merchants_map");
	}
	
	
	
}
