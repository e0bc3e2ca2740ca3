/*
 * Shows one merchant's detail page and starts a reservation from it. onCreate binds the views,
 * sets the stay to today through tomorrow, shows a loading dialog and sends a detail request;
 * MerchantsDataResponseHandler is the callback. bindMerchantsData renders what is held in
 * merchantDetail, weatherInfo and the lists: the image carousel, dots, features, services, weather
 * and first room type. Room price, stock and the Reserve checks all read roomList at
 * selectedRoomIndex together with checkInDate and checkOutDate. The calendar screen replaces those
 * dates through onActivityResult with request code 100. The helper listener and handler objects
 * are each built with a reference to this activity.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.toolbox.NetworkImageView;
import com.api.ApiUrls;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.CalendarDay;
import com.valroza.mty.model.HouseInfo;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.tools.WeatherResources;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;
import com.view.My_GridView;
import com.view.My_ListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends SwipeBackActivity, which supplies swipeBackEnabled, adjustForStatusBar and
 * finishWithAnimation used below.
 */
public class MerchantsDetailsActivity extends SwipeBackActivity{
	Context context;
	/**
	 * Created in onCreate and reused by Share, which rebuilds it if it is null; onDestroy cancels
	 * requests tagged "CANLENDAR_DATA" and then sets it to null.
	 */
	com.daltarix.VolleyTools requestManager;//请求管理器
	
	RelativeLayout statusLayout,popupStatusLayout,titleLayout;
	private RelativeLayout pagerLayout;
	LinearLayout twoTitleTopLayout,twoTitleBottomLayout;
	private LinearLayout serverNoticeLayout;
	private LinearLayout occupancyLayout;
	
	ImageView weatherImage;
	ImageView placeholderImage;
	//动画图片
	ViewPager viewPager;

    //小圆点
	ViewGroup dotsContainer;
	ImageView[] dots;
    /**
     * Holds the carousel image URLs, taken from merchantDetail in bindMerchantsData; its size sets
     * the number of dots, not the number of pager pages.
     */
    ArrayList imageUrls;
    
    private ImageView logoImage;
    private TextView logoText;
    
    private TextView featureTab,serverTab,noticeTab,featureTopTab,serverTopTab,noticeTopTab;
    private TextView checkInTimeView,checkOutTimeView,totalTimeView;

    private TextView roomPriceView;
    
	private MerchantsScrollView scrollView;
	
	/**
	 * Delay in milliseconds before the handler receives scrollMessage, which is sent with this
	 * delay from bindMerchantsData.
	 */
	long autoScrollDelay = 3000;
	boolean autoScrollEnabled = true;
	
	/**
	 * The what value of the carousel auto-scroll message sent to handler.
	 */
	private final int scrollMessage = 8193;
	
	/**
	 * Stays -1 until a calendar result arrives, then holds the returned "checkIn" extra;
	 * SelectLeaveTime passes it back to the calendar.
	 */
	private int checkInIndex = -1;
	
	TextView nameView,addressView,weatherView,skyView,pmView,fuyangView,warnView;
	TextView roomNameView,videoTotalView,noticeView;
	My_ListView featureListView;
	
	ArrayList serviceList = new ArrayList();
	My_GridView serviceGridView;
	com.valroza.mty.adapter.ServerAdapter serviceAdapter;
	
	/**
	 * Scroll Y for the feature section: the pager height (two thirds of screen width) plus a fixed
	 * dp height, minus 50dp, minus the status bar height on KitKat and later. Example: 1080px wide
	 * at density 3 with a 75px status bar gives 720 + 987 - 150 - 75 = 1482.
	 */
	int featureScrollOffset;
	
	ArrayList featureList = new ArrayList();
	com.valroza.mty.adapter.FeatureAdapter featureAdapter;
	
	ArrayList videoList = new ArrayList();
	/**
	 * Counted together with videoList for the video total label and for the empty check in
	 * MerchantsVideo.
	 */
	ArrayList jincaiList = new ArrayList();

	com.valroza.mty.model.MerchantSummary merchantSummary;
	com.valroza.mty.model.MerchantDetail merchantDetail;
	com.valroza.mty.model.SimpleWeather weatherInfo;
	
	ArrayList roomList = new ArrayList();
	
	private String busiId;
	/**
	 * Both are yyyyMMdd strings. Integer.valueOf turns them into numbers whose order matches date
	 * order because the format is fixed width; check-out is exclusive, so the nights are checkIn
	 * <= day < checkOut.
	 */
	private String checkInDate,checkOutDate;//预定时间（精确到天）
	/**
	 * Reassigned by maxRoomStock, roomTotalPrice, availableRoomDays and Reserve to the selected
	 * room's calendar list, so it holds whatever the last of them read.
	 */
	private ArrayList currentRoomDays = new ArrayList();
	/**
	 * Index into roomList. It is reset to 0 in bindMerchantsData and read by pricing, stock,
	 * calendar, and Reserve.
	 */
	int selectedRoomIndex;
	private com.valroza.mty.adapter.HouseAdapter houseAdapter;
	
	com.view.HouseTypePopupWindow housePopup;
	
	/**
	 * Receives scrollMessage for the carousel and what=1111 posted at the end of
	 * bindMerchantsData.
	 */
	Handler handler = new MerchantsDetailsHandler(MerchantsDetailsActivity.this);
	
	com.view.IntValueListener scrollListener = new ScrollPositionListener(MerchantsDetailsActivity.this);
	
	DialogInterface.OnKeyListener dialogKeyListener = new MerchantsKeyListener(MerchantsDetailsActivity.this);
	
	View.OnClickListener clickListener = new MerchantsDetailsClickListener(MerchantsDetailsActivity.this);
	
	AdapterView.OnItemClickListener itemClickListener = new MerchantsDetailsItemClickListener(MerchantsDetailsActivity.this);
	
	/**
	 * 显示商品详情数据：轮播图、圆点、特色、服务、天气、房型与视频数
	 */
	final void bindMerchantsData(){
		imageUrls.addAll(merchantDetail.getImageUrls());
		placeholderImage.setVisibility(View.INVISIBLE);
		viewPager.setVisibility(View.VISIBLE);
		dotsContainer.removeAllViews();
		List pages = new ArrayList();
		// Two or three images become two pages each, for example 3 URLs give 6 pages, while the
		// dots still number 3. Any other count, including 0 or 1, gives one page per image.
		if(imageUrls.size() != 2 && imageUrls.size() != 3){
			dotsContainer.setVisibility(View.VISIBLE);
			for(int i = 0;i<imageUrls.size();i++){
				NetworkImageView imageView = new NetworkImageView(this);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// The tag carries the image index for the shared click listener.
				imageView.setTag(Integer.valueOf(i));
				imageView.setOnClickListener(clickListener);
				requestManager.displayNetworkImage(imageView, (String) imageUrls.get(i), R.drawable.user_head_0, R.drawable.user_head_0);
				pages.add(imageView);
			}
		}else{
			//两张或三张图时每张图重复一次
			dotsContainer.setVisibility(View.VISIBLE);
			for(int i = 0;i<imageUrls.size()*2;i++){
				NetworkImageView imageView = new NetworkImageView(this);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// Duplicate pages map back to their source image: with 3 URLs, page 4 gets tag 4 %
				// 3 = 1.
				imageView.setTag(Integer.valueOf(i % imageUrls.size()));
				imageView.setOnClickListener(clickListener);
				// For i past the last index this subtracts the size, which equals i % size while i
				// < 2 * size: page 4 of 3 URLs loads URL 1, matching its tag.
				requestManager.displayNetworkImage(imageView, (String) imageUrls.get(i > imageUrls.size() - 1 ? i - imageUrls.size() : i),
						R.drawable.logo_icon, R.drawable.logo_icon);
				pages.add(imageView);
			}
		}
		viewPager.setAdapter(new com.valroza.mty.adapter.LoopPagerAdapter(pages));
		// One dot per real image, not per page; only the first starts focused.
		dots = new ImageView[imageUrls.size()];
		for(int i = 0;i<dots.length;i++){
			ImageView dot = new ImageView(this);
			dot.setLayoutParams(new ViewGroup.LayoutParams((int) CommonUtils.dpToPx(context, 3),
					(int) CommonUtils.dpToPx(context, 3)));
			dots[i] = dot;
			if(i == 0)
				dots[i].setBackgroundResource(R.drawable.dian_focus);
			else
				dots[i].setBackgroundResource(R.drawable.dian_unfocus);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					(int) CommonUtils.dpToPx(context, 5), (int) CommonUtils.dpToPx(context, 5)));
			// These margins are raw pixels, while the dot sizes above are converted from dp.
			params.leftMargin = 5;
			params.rightMargin = 5;
			dotsContainer.addView(dot, params);
		}
		viewPager.setOnPageChangeListener(new MerchantsDetailsPageListener(MerchantsDetailsActivity.this));
		// Removing any pending auto-scroll message first keeps a single timer running if this runs
		// again.
		handler.removeMessages(scrollMessage);
		handler.sendEmptyMessageDelayed(scrollMessage, autoScrollDelay);
		nameView.setText(merchantDetail.getName());
		addressView.setText(merchantDetail.getAddress());
		noticeView.setText(merchantDetail.getNotice());
		serviceAdapter.setItems(serviceList);
		serviceAdapter.notifyDataSetChanged();
		featureAdapter.setItems(featureList);
		featureAdapter.notifyDataSetChanged();
		// Builds text such as "12~20℃  \n" plus the weather text when the low is 12 and the high
		// is 20.
		weatherView.setText(weatherInfo.getLowTemp() + "~" + weatherInfo.getHighTemp() + "℃  \n" + weatherInfo.getWeatherText());
		// An empty value from the server is shown as "-" rather than left blank; the same rule
		// applies to PM2.5 and negative ions below.
		if(weatherInfo.getAirQuality().equals(""))
			skyView.setText("空气质量：-");
		else
			skyView.setText("空气质量：" + weatherInfo.getAirQuality());
		if(weatherInfo.getPm25().equals(""))
			pmView.setText("PM2.5：-");
		else
			pmView.setText("PM2.5：" + weatherInfo.getPm25());
		if(weatherInfo.getNegativeIon().equals(""))
			fuyangView.setText("负氧离子：-");
		else
			fuyangView.setText("负氧离子：" + weatherInfo.getNegativeIon());
		// For warnings, the string "0" means no warning and shows "-"; any other value is shown as
		// is.
		if(weatherInfo.getWarning().equals("0"))
			warnView.setText("预警信息：-");
		else
			warnView.setText("预警信息：" + weatherInfo.getWarning());
		if(!weatherInfo.getWeatherCode().equals("")){
			// A code that fails to parse falls back to index 43. Any parsed code must be a valid
			// index into WeatherResources.dayIcons.
			weatherImage.setImageDrawable(getResources()
					.getDrawable(WeatherResources.dayIcons[CommonUtils.parseIntSafe(weatherInfo.getWeatherCode(), 43)]));
		}
		// Selection returns to the first room; updateRoomType(0) runs only when there is at least
		// one room, so index 0 is valid there.
		selectedRoomIndex = 0;
		if(roomList != null && roomList.size() != 0){
			roomNameView.setText("" + ((HouseInfo) roomList.get(0)).getName());
			updateRoomType(0);
		}
		// Addition runs before string concatenation, so 2 videos and 1 other item show "3个".
		videoTotalView.setText(videoList.size() + jincaiList.size() + "个");
		handler.sendEmptyMessageDelayed(1111, 100);
	}
	
	/**
	 * Clears the stored account on each ShareSDK platform and turns SSO off, so each share
	 * authorizes again. Swipe-back is turned off before the share panel opens, and
	 * ShareResultListener receives the outcome.
	 */
	void shareMerchant(String shareTitle, String shareContent, String shareLink){
		Platform[] platformList = ShareSDK.getPlatformList();
		for(int i = 0;i<platformList.length;i++){
			platformList[i].removeAccount();
			platformList[i].SSOSetting(false);
		}
		ShareSDK.removeCookieOnAuthorize(true);
		swipeBackEnabled = false;
		com.valroza.mty.share.ShareHelper shareHelper = new com.valroza.mty.share.ShareHelper();
		shareHelper.setShareContent(new com.valroza.mty.share.ShareContentSetter(shareTitle, shareContent, shareLink));
		shareHelper.setShareListener(new ShareResultListener(MerchantsDetailsActivity.this));
		shareHelper.prepare();
		shareHelper.show(context);
	}
	
	/**
	 * Returns the highest stock among the selected room's calendar days that fall inside the stay,
	 * and sets currentRoomDays to that calendar. Example: nights with stock 3 and 5 return 5.
	 */
	private int maxRoomStock(){
		// The maximum starts at 0, so only the nights of the stay count; a day before check-in
		// with more rooms does not raise it.
		int maxStock = 0;
		currentRoomDays = ((HouseInfo) roomList.get(selectedRoomIndex)).getCalendarDays();
		int day;
		for(CalendarDay item : (ArrayList<CalendarDay>) currentRoomDays){
			// Integer.valueOf throws NumberFormatException if a calendar date is not numeric.
			day = Integer.valueOf(item.getDate());
			if(day >= Integer.valueOf(checkInDate) && day < Integer.valueOf(checkOutDate)){
				// With <=, ties keep the same value, and any in-range stock above the seed
				// replaces it. If no day falls in range, 0 is returned.
				if(maxStock <= item.getStock())
					maxStock = item.getStock();
			}
		}
		return maxStock;
	}
	
	/**
	 * 根据选择的房型确定是否有出行人及服务时间
	 * @param index
	 */
	final void updateRoomType(int index) {
		// Callers must pass an index that is valid for roomList; bindMerchantsData passes 0 only
		// when the list is not empty.
		if(roomList == null)//未有可预定房间 
			return;
		// Room types get a 329dp offset term because the date and occupancy rows stay visible.
		// Other types use 191dp and hide those rows, a difference of 138dp, which is 414px at
		// density 3.
		if (((HouseInfo) roomList.get(index)).getType().equals("room")) {
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
				featureScrollOffset = (int) (CommonUtils
					.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
					+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 329) 
					- CommonUtils.dpToPx(context, 50) - CommonUtils.getStatusBarHeight(context));
			}else{
				featureScrollOffset = (int) (CommonUtils
						.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
						+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 329) - CommonUtils.dpToPx(context, 50));
			}
			// A room with an empty calendar has no nights to price, so it shows a no-quote text
			// instead of ￥0.
			if(((HouseInfo) roomList.get(index)).getCalendarDays().isEmpty())
				roomPriceView.setText("暂无报价");
			else
				roomPriceView.setText("￥" + roomTotalPrice(index));
			twoTitleBottomLayout.setVisibility(View.VISIBLE);
			occupancyLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_dpace_center).setVisibility(View.VISIBLE);
		} else {
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
				featureScrollOffset = (int) (CommonUtils
					.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
					+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 191) 
					- CommonUtils.dpToPx(context, 50) - CommonUtils.getStatusBarHeight(context));
			}else
				featureScrollOffset = (int) (CommonUtils
						.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
						+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 191) - CommonUtils.dpToPx(context, 50));
			twoTitleBottomLayout.setVisibility(View.GONE);
			// Non-room types show the flat price string from the room entry, not a calendar sum.
			roomPriceView.setText("￥"
					+ ((HouseInfo) roomList.get(index)).getPrice());
			occupancyLayout.setVisibility(View.GONE);
			findViewById(R.id.merchants_details_dpace_center).setVisibility(View.GONE);
		}
	}
	
	/**
	 * For "room" types this sums the calendar price of each night with checkIn <= day < checkOut.
	 * Example: nights priced 300 and 350, with check-out the day after the second, give 650. Other
	 * types parse the flat price string, and a non-integer string throws NumberFormatException.
	 */
	private int roomTotalPrice(int roomIndex){
		int roomPrice = 0;
		
		if(((HouseInfo) roomList.get(roomIndex)).getType().equals("room")){
			// This also overwrites currentRoomDays as a side effect.
			currentRoomDays = ((HouseInfo) roomList.get(roomIndex)).getCalendarDays();
			if(currentRoomDays != null){
				int day;
				for(int i = 0;i<currentRoomDays.size();i++){
					day = Integer.valueOf(((CalendarDay) currentRoomDays.get(i)).getDate());
					if(day >= Integer.valueOf(checkInDate) && day < Integer.valueOf(checkOutDate))
						roomPrice +=((CalendarDay) currentRoomDays.get(i)).getPrice();
				}
			}
		}else
			roomPrice = Integer.valueOf(((HouseInfo) roomList.get(roomIndex)).getPrice());
		return roomPrice;
	}

	/**
	 * Lists the dates within the stay whose stock equals the stay's maximum stock. Example: stocks
	 * 3, 5 and 5 return the two dates with 5. maxRoomStock runs first and already points
	 * currentRoomDays at this same calendar.
	 */
	private ArrayList availableRoomDays(){
		ArrayList availableRoomDays = new ArrayList();
		int availableRoomStock = maxRoomStock();//在住时间内日历中的最大房间数
		currentRoomDays = ((HouseInfo) roomList.get(selectedRoomIndex)).getCalendarDays();
		for(CalendarDay item : (ArrayList<CalendarDay>) currentRoomDays){
			int day = Integer.valueOf(item.getDate());
			if(day >= Integer.valueOf(checkInDate) && day < Integer.valueOf(checkOutDate)){
				if(availableRoomStock == item.getStock())
					availableRoomDays.add(item.getDate());
			}
		}
		return availableRoomDays;
	}

	/**
	 * This and the other public methods below that take one View parameter match the signature
	 * Android uses for click handlers named in a layout's onClick attribute.
	 */
	public void Back(View target){
		finishWithAnimation();
	}
	public void Feature(View target){
		switchTab(0);
		scrollView.smoothScrollTo(0, featureScrollOffset);
	}
	public void Server(View target){
		switchTab(1);
		// Scrolls past the feature list plus 40dp. Heights are read at click time, so the target
		// follows the current layout.
		scrollView.smoothScrollTo(0, featureScrollOffset + featureListView.getHeight() + (int) CommonUtils.dpToPx(MerchantsDetailsActivity.this, 40));
	}
	public void Notice(View target){
		switchTab(2);
		// Scrolls past both the feature list and the service grid plus 80dp.
		scrollView.smoothScrollTo(0, featureScrollOffset + featureListView.getHeight() + serviceGridView.getHeight() + (int) CommonUtils.dpToPx(MerchantsDetailsActivity.this, 80));
	}	
	
	public void MerchantsMap(View target){
		Intent intent = new Intent(this,MerchantsMapActivity.class);
		intent.putExtra("lat", merchantDetail.getLat());
		intent.putExtra("lng", merchantDetail.getLng());
		intent.putExtra("name", merchantDetail.getName());
		intent.putExtra("address", merchantDetail.getAddress());
		startActivity(intent);
    	overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
	
	public void MerchantsVideo(View target){
		// Logs analytics event "40002" before deciding whether there is anything to play.
		MobclickAgent.onEvent(context, "40002");
		// With no entries in either list, a confirm dialog is shown instead of opening the video
		// screen.
		if(videoList.size() == 0 && jincaiList.size() == 0){

			com.view.ConfirmDialog dialog = new com.view.ConfirmDialog(context, "提示","暂未接入视频，敬请期待！");
			dialog.setCancelable(false);
			dialog.setOnSureClickListener(new DialogDismissClickListener(MerchantsDetailsActivity.this, dialog));
			dialog.setOnCancelClickListener(new PopupDismissClickListener(MerchantsDetailsActivity.this, dialog));
			dialog.show();
		}else{
			showMerchantsVideo();
		}
	}
	
	public void SkipWeather(View target){
		Intent intent = new Intent(this, Weather_Forecast_Activity.class);
		intent.putExtra("busiId", busiId);
		startActivity(intent);
    	overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
		
	}

	public void Share(View target){
		// Logs analytics event "40001". The share request sends only busiId, and
		// MerchantsDetailsShareHandler, holding this activity, gets the response.
		MobclickAgent.onEvent(context, "40001");
		if(requestManager == null)
		requestManager = new com.daltarix.VolleyTools(context);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("busiId", busiId);
        requestManager.sendRequest(ApiUrls.getShareBusiUrl(),map);
        
        requestManager.setRequestTag("SHAREBUSI");
        requestManager.setCallback(new MerchantsDetailsShareHandler(this));
        
	}
	public void Reserve(View target){
		// Ticket types may reserve without calendar checks. Room types need a non-empty calendar
		// that covers the stay and has positive stock on every night checked.
		boolean canReserve = false;
		if(roomList.size() == 0)
			new MyToast(context, "当前商品不可预定！", 500);
		else if(((HouseInfo) roomList.get(selectedRoomIndex)).getType().equals("ticket")){
			canReserve = true;
		}else{
			currentRoomDays = ((HouseInfo) roomList.get(selectedRoomIndex)).getCalendarDays();
			if(currentRoomDays.size() == 0){
				new MyToast(context, "当前商品不可预定！", 500);
			}else{
				// The first and last entries are taken as the calendar's range, so the list must
				// be in ascending date order.
				int firstDay = Integer.valueOf(((CalendarDay) currentRoomDays.get(0)).getDate());
				int lastDay = Integer.valueOf(((CalendarDay) currentRoomDays.get(currentRoomDays.size()-1)).getDate());
				int stock,dayValue;
				
				for (int i = 0; i < currentRoomDays.size(); i++) {
					dayValue = Integer.valueOf(((CalendarDay) currentRoomDays.get(i)).getDate());
					stock = ((CalendarDay) currentRoomDays.get(i)).getStock();

					// The calendar must cover the stay: the first day must be on or before
					// check-in, and check-out at most one calendar day after the last day. This is
					// tested on the first pass, so the loop stops there if coverage fails.
					if (firstDay> Integer.valueOf(checkInDate) || CommonUtils.daysBetween(lastDay+"", checkOutDate, "yyyyMMdd") > 1) {
						new MyToast(MerchantsDetailsActivity.this,"该房型在"+ CommonUtils.convertDateFormatWith(checkInDate,"yyyyMMdd", "MM月dd日")+ "~"+ CommonUtils.convertDateFormatWith(checkOutDate,"yyyyMMdd", "MM月dd日")+ "没有房源信息", 1);
						canReserve = false;
						break;
					} else if (dayValue>= Integer.valueOf(checkInDate)  && dayValue< Integer.valueOf(checkOutDate)) {
						if (stock <= 0) {// 在住中间有房间数字段是零则不可预订
							new MyToast(MerchantsDetailsActivity.this,"当前房型在"+ CommonUtils.convertDateFormatWith(dayValue+"","yyyyMMdd", "MM月dd日")+ "没有剩余房间",1);
							canReserve = false;
							break;
						}
						// Set only after a night in the stay has positive stock, so a stay with no
						// calendar nights in range stays unreservable.
						canReserve = true;
					}
				}
			}
		}
		
		if(!canReserve)
			return ;

		com.valroza.mty.model.CreateOrderInfo orderInfo = new com.valroza.mty.model.CreateOrderInfo();
		orderInfo.setBusiId(merchantDetail.getId());
		orderInfo.setBusiName(merchantDetail.getName());
		orderInfo.setLat(merchantDetail.getLat());
		orderInfo.setLng(merchantDetail.getLng());
		orderInfo.setAddress(merchantDetail.getAddress());
		orderInfo.setCheckInDate(checkInDate);//在住时间
		// Both price fields carry the same total for the stay, computed from the selected room and
		// the current dates.
		orderInfo.setAdultPrice(roomTotalPrice(selectedRoomIndex)+"");
		orderInfo.setExperiencePrice(roomTotalPrice(selectedRoomIndex)+"");//房的话就是在住时间内的总房价
		orderInfo.setCheckOutDate(checkOutDate);//离住时间
		orderInfo.setRoomId(((HouseInfo) roomList.get(selectedRoomIndex)).getId());
		orderInfo.setStatus("0");
		orderInfo.setType(((HouseInfo) roomList.get(selectedRoomIndex)).getType());//房room/抢ticket
		orderInfo.setRoomName(((HouseInfo) roomList.get(selectedRoomIndex)).getName());
		// Night count from the two dates; one day apart gives "1".
		orderInfo.setDays(CommonUtils.daysBetween(checkInDate,checkOutDate, "yyyyMMdd")+"");//天数
		orderInfo.setRefundRuleId(merchantDetail.getRefundRuleId());
		
		// Rooms pass the dates having the peak stock and that stock as the maximum count. Other
		// types pass no dates and parse their count field as the maximum.
		if(((HouseInfo) roomList.get(selectedRoomIndex)).getType().equals("room")){
			orderInfo.setDates(availableRoomDays());
			orderInfo.setMaxCount(maxRoomStock());
		}
		else{//其他为出行人数
			orderInfo.setDates(null);
			orderInfo.setMaxCount(Integer.valueOf(((HouseInfo) roomList.get(selectedRoomIndex)).getCount()));
		}
		// An empty minimum count defaults to "1".
		if(((HouseInfo) roomList.get(selectedRoomIndex)).getMinCount().equals(""))
			orderInfo.setMinCount("1");
		else
			orderInfo.setMinCount(((HouseInfo) roomList.get(selectedRoomIndex)).getMinCount());
		
		Intent intent = new Intent(this, MerchantsReserveActivity.class);
		intent.putExtra("createOrderInfo", orderInfo);
		startActivity(intent);
    	overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
	/**
	 * 切换最顶部的选择按钮样式
	 * @param type
	 */
	public final void switchTab(int type){
		// The title bar is made visible for every call. Values 0, 1 and 2 highlight the feature,
		// service and notice tabs and their underlines; any other value changes nothing else.
		titleLayout.setVisibility(View.VISIBLE);
		switch(type){
		case 0:
			featureTab.setTextColor(getResources().getColor(R.color.maingreen));
			featureTopTab.setTextColor(getResources().getColor(R.color.maingreen));
			serverTab.setTextColor(getResources().getColor(R.color.context_text_color));
			serverTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			noticeTab.setTextColor(getResources().getColor(R.color.context_text_color));
			noticeTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			
			findViewById(R.id.merchants_details_feature_line).setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_featuretop_line).setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_server_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_servertop_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_notice_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_noticetop_line).setVisibility(View.GONE);
			break;
		case 1:
			featureTab.setTextColor(getResources().getColor(R.color.context_text_color));
			featureTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			serverTab.setTextColor(getResources().getColor(R.color.maingreen));
			serverTopTab.setTextColor(getResources().getColor(R.color.maingreen));
			noticeTab.setTextColor(getResources().getColor(R.color.context_text_color));
			noticeTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			
			findViewById(R.id.merchants_details_feature_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_featuretop_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_server_line).setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_servertop_line).setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_notice_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_noticetop_line).setVisibility(View.GONE);
			break;
		case 2:
			featureTab.setTextColor(getResources().getColor(R.color.context_text_color));
			featureTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			serverTab.setTextColor(getResources().getColor(R.color.context_text_color));
			serverTopTab.setTextColor(getResources().getColor(R.color.context_text_color));
			noticeTab.setTextColor(getResources().getColor(R.color.maingreen));
			noticeTopTab.setTextColor(getResources().getColor(R.color.maingreen));
			
			findViewById(R.id.merchants_details_feature_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_featuretop_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_server_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_servertop_line).setVisibility(View.GONE);
			findViewById(R.id.merchants_details_notice_line).setVisibility(View.VISIBLE);
			findViewById(R.id.merchants_details_noticetop_line).setVisibility(View.VISIBLE);
			break;
		}
	}
	
	public void SelectCheckinTime(View target){
		if(roomList.size() == 0)//没有可预定房间时不再进入日历
			return;
		// Both date pickers use request code 100, and onActivityResult handles them alike.
		Intent intent = new Intent(context, Canlendar_Activity.class);
		intent.putExtra("listCanlendarData", ((HouseInfo) roomList.get(selectedRoomIndex)).getCalendarDays());
		startActivityForResult(intent, 100);
	   	overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}
	
	public void SelectLeaveTime(View target){
		if(roomList.size() == 0)//没有可预定房间时不再进入日历
			return;
		Intent intent = new Intent(context, Canlendar_Activity.class);
		intent.putExtra("checkIn", checkInIndex);
		intent.putExtra("listCanlendarData", ((HouseInfo) roomList.get(selectedRoomIndex)).getCalendarDays());
		startActivityForResult(intent, 100);
	   	overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}
	
	public void SelectHouse(View target){
		MobclickAgent.onEvent(context, "40003");
		if(roomList.size() == 0)//没有可预定房间时不显示房间类型
			return;
		// The adapter is built once and then refreshed with the current rooms and dates, so its
		// display matches the latest calendar choice.
		if(houseAdapter == null)
			houseAdapter = new com.valroza.mty.adapter.HouseAdapter(MerchantsDetailsActivity.this, roomList, checkInDate, checkOutDate);
		else{
			houseAdapter.setItems(roomList);
			houseAdapter.setDateRange(checkInDate, checkOutDate);
			houseAdapter.notifyDataSetChanged();
		}

		// The popup is created once and reused. Its dismiss listener is set again after each show.
		if(housePopup == null)
			housePopup = new com.view.HouseTypePopupWindow(MerchantsDetailsActivity.this,itemClickListener, houseAdapter);
		housePopup.showPopup(target);
		if(popupStatusLayout != null){
			// Dims the popup's status area with translucent black; ARGB alpha 0xb0 is about 69
			// percent opaque.
			popupStatusLayout.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		}
		housePopup.setOnDismissListener(new MerchantsDetailsDismissListener(MerchantsDetailsActivity.this));
	}
	
	private void showMerchantsVideo() {
		Intent intent = new Intent(this, MerchantsVideoActivity.class);
		intent.putExtra("videoinfo", videoList);
		intent.putExtra("jincaiInfo", jincaiList);
		startActivity(intent);
    	overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Ignores canceled results and any other request code, so the dates change only after a
		// confirmed pick.
		if(requestCode == 100 && resultCode == RESULT_OK && intent != null){
			// Defaults to 0 if the extra is missing.
			checkInIndex = intent.getIntExtra("checkIn", 0);
			checkInDate = intent.getStringExtra("checkIn_time");// 出行时间
			checkOutDate = intent.getStringExtra("checkOut_time");// 离开时间
			
			checkInTimeView.setText(CommonUtils.convertDateFormatWith(checkInDate, "yyyyMMdd", "MM月dd日"));
			checkOutTimeView.setText(CommonUtils.convertDateFormatWith(checkOutDate, "yyyyMMdd", "MM月dd日"));
			totalTimeView.setText("共"+CommonUtils.daysBetween(checkInDate, checkOutDate, "yyyyMMdd")+"晚");
			// Only the price is refreshed for the new dates; stock is checked later in Reserve.
			roomPriceView.setText("￥" + roomTotalPrice(selectedRoomIndex));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_details);
		// Adds this activity to the application-wide activities list; onDestroy removes it.
		Mty_Application.activities.add(MerchantsDetailsActivity.this);
		
		statusLayout = findViewById(R.id.merchants_details_statusLayout);
		popupStatusLayout = findViewById(R.id.popwindow_statusLayout);
		adjustForStatusBar(statusLayout, popupStatusLayout);
		
		context = this;
		cn.sharesdk.framework.ShareSDK.initSDK(context);

		// Replaces the lists and models created at field declaration, so each create starts with
		// fresh, empty objects.
		imageUrls = new ArrayList();
		featureList = new ArrayList();
		roomList = new ArrayList();
		merchantSummary = new com.valroza.mty.model.MerchantSummary();
		merchantDetail = new com.valroza.mty.model.MerchantDetail();
		weatherInfo = new com.valroza.mty.model.SimpleWeather();
		serviceList = new ArrayList();
		videoList = new ArrayList();
		jincaiList = new ArrayList();

		busiId = getIntent().getStringExtra("busiId");

		logoImage = findViewById(R.id.mty_icon_img);
		logoText = findViewById(R.id.tv_mty_icon);

		CommonUtils.startFadeAnimation(logoImage, logoText);

		requestManager = new com.daltarix.VolleyTools(
				MerchantsDetailsActivity.this);

		dotsContainer = findViewById(R.id.merchants_detals_viewGroup);
		featureTab= findViewById(R.id.merchants_details_feature);
		featureTopTab = findViewById(R.id.merchants_details_featuretop);
		serverTab= findViewById(R.id.merchants_details_server);
		serverTopTab = findViewById(R.id.merchants_details_servertop);
		noticeTab= findViewById(R.id.merchants_details_notice);
		noticeTopTab = findViewById(R.id.merchants_details_noticetop);
		weatherImage = findViewById(R.id.merchants_weather_img);
		checkInTimeView = findViewById(R.id.merchants_details_checkin_time);
		checkOutTimeView = findViewById(R.id.merchants_details_leave_time);
		totalTimeView = findViewById(R.id.merchants_details_total_time);

		scrollView = findViewById(R.id.merchants_details_scrollview);
		titleLayout = findViewById(R.id.merchants_details_titlelay);
		twoTitleTopLayout = findViewById(R.id.merchants_details_twotitletop);
		twoTitleBottomLayout = findViewById(R.id.merchants_details_twotitlebottom);
		occupancyLayout = findViewById(R.id.merchants_details_occupancy);
		placeholderImage = findViewById(R.id.merchants_detals_imgview);
        viewPager = findViewById(R.id.merchants_detals_viewpager);
        // Replaces ViewPager's private mScroller by reflection with a custom scroller set to fast
        // mode. Any failure is printed, and the pager keeps its default scroller.
        try {
        	// 通过反射替换ViewPager的滚动器
        	Field declaredField = ViewPager.class.getDeclaredField("mScroller");
        	declaredField.setAccessible(true);
        	MerchantsDetailsScroller scroller = new MerchantsDetailsScroller(MerchantsDetailsActivity.this,viewPager.getContext(), new AccelerateInterpolator());
        	scroller.setFastMode();
        	declaredField.set(viewPager, scroller);
        } catch (Exception e) {
        	e.printStackTrace();
        } 
        pagerLayout = findViewById(R.id.merchants_detals_pagerlay);
        featureListView = findViewById(R.id.merchants_feature_listview);
        featureAdapter = new com.valroza.mty.adapter.FeatureAdapter(MerchantsDetailsActivity.this, featureList);
        featureListView.setAdapter(featureAdapter);

        serviceGridView = findViewById(R.id.merchants_server_gridview);
        serviceAdapter = new com.valroza.mty.adapter.ServerAdapter(context, serviceList);
        serviceGridView.setAdapter(serviceAdapter);
        serverNoticeLayout = findViewById(R.id.merchants_server_notice);
        
        nameView = findViewById(R.id.merchants_details_name);
        addressView = findViewById(R.id.merchants_details_address);
        noticeView = findViewById(R.id.merchants_details_xuzhi);
        weatherView = findViewById(R.id.merchants_details_weather);
        skyView = findViewById(R.id.merchants_details_sky);
        pmView = findViewById(R.id.merchants_details_pm);
        fuyangView = findViewById(R.id.merchants_details_fuyang);
        warnView = findViewById(R.id.merchants_details_warn);
        roomNameView = findViewById(R.id.merchants_details_roomname);
        roomPriceView = findViewById(R.id.merchants_details_roomprice);
        videoTotalView = findViewById(R.id.merchants_details_videototal);
        
        // The status and title layouts start fully transparent, and scrollListener is attached
        // right after.
        statusLayout.setAlpha(0f);
		titleLayout.setAlpha(0f);
		scrollView.scrollTo(0,0);
		
		scrollView.setScrollListener(scrollListener);
		
		// Same formula as the room branch of updateRoomType, so the offset starts as if a room
		// type were selected.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			featureScrollOffset = (int) (CommonUtils.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
				+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 329) - CommonUtils.dpToPx(context, 50) - CommonUtils.getStatusBarHeight(context));
		}else
			featureScrollOffset = (int) (CommonUtils.getScreenWidth(MerchantsDetailsActivity.this) * 2 / 3
				+ CommonUtils.dpToPx(MerchantsDetailsActivity.this, 329) - CommonUtils.dpToPx(context, 50));
        // The pager is two thirds of the screen width tall: a 1080px screen gives 720px.
        pagerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.getScreenWidth(MerchantsDetailsActivity.this)*2/3));
        // The service and notice area is at least the screen height minus 104dp tall.
        serverNoticeLayout.setMinimumHeight((int) (CommonUtils.getScreenHeight(MerchantsDetailsActivity.this) 
        				- CommonUtils.dpToPx(MerchantsDetailsActivity.this, 104)));
        
        
        // Default stay: today through tomorrow, so the labels show one night.
        checkInDate = CommonUtils.formatDate(System.currentTimeMillis(), "yyyyMMdd");
        checkOutDate = CommonUtils.getTomorrowDate("yyyyMMdd");
		checkInTimeView.setText(CommonUtils.convertDateFormatWith(checkInDate, "yyyyMMdd", "MM月dd日"));
		checkOutTimeView.setText(CommonUtils.convertDateFormatWith(checkOutDate, "yyyyMMdd", "MM月dd日"));
		totalTimeView.setText("共"+CommonUtils.daysBetween(checkInDate, checkOutDate, "yyyyMMdd")+"晚");

		Mty_Application.showLoadingDialog(context, dialogKeyListener,"正在加载中...");

		if(requestManager == null)
			requestManager = new com.daltarix.VolleyTools(context);
		// The flags ask the detail endpoint for the extra sections beside busiId; the keys are
		// sent exactly as written.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("busiId", busiId);
		map.put("busi", "true");
		map.put("tese", "true");
		map.put("simple", "true");
		map.put("sheshi", "true");
		//视频
		map.put("video", "true");
		map.put("pub", "true");
        //用于请求快捷天气
		map.put("weahter", "true");
        // The loading dialog shown above stays up while this request runs;
        // MerchantsDataResponseHandler handles the response.
        requestManager.sendRequest(ApiUrls.getMerchantsDetailsUrl(),map);
        
        requestManager.setRequestTag("MERCHANTSDETAILS_DATA");
        requestManager.setCallback(new MerchantsDataResponseHandler(MerchantsDetailsActivity.this));
	}

	@Override
	protected void onDestroy() {
		Mty_Application.activities.remove(MerchantsDetailsActivity.this);
		if(requestManager != null){
			// Cancels requests with this tag, then drops the reference.
			requestManager.cancelRequests("CANLENDAR_DATA");
			requestManager = null;
		}
		// Empties the data lists before ShareSDK is stopped and the base class is destroyed.
		CommonUtils.clearList(serviceList);
		CommonUtils.clearList(featureList);
		CommonUtils.clearList(videoList);
		CommonUtils.clearList(jincaiList);
		CommonUtils.clearList(roomList);

		cn.sharesdk.framework.ShareSDK.stopSDK(context);
		
		super.onDestroy();
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean returnValue;
    	// Only the first Back press is handled here, not key repeats: it closes the room popup if
    	// it is showing, otherwise it finishes with the animation. The key is consumed either way.
    	if(keyCode == KeyEvent.KEYCODE_BACK &&event.getRepeatCount() == 0){
    		if(housePopup != null && housePopup.isShowing()){
    			housePopup.dismissPopup();
    		}else
    			finishWithAnimation();
    		returnValue = true;
    	}else
    		returnValue = super.onKeyDown(keyCode, event);
    	return returnValue;
    }

    @Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so analytics records the time spent on the "merchants_details" page.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("merchants_details");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("merchants_details");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}
}
