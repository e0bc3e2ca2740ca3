/*
 * Builds and submits a booking order from a CreateOrderInfo passed in the intent. onCreate fixes
 * the unit price, the quantity bounds (minimum count up to stock) and the unit label. Add and
 * reduce taps then keep the shown payable amount, nowPrice and originalPrice in step as unit price
 * times count, less the coupon value. onResume reads the shared user info to decide whether the
 * submit button leads to login or submits. PutOrder checks the contact fields and stock, then
 * posts the order fields to the create-order URL. Contact and coupon choices return through
 * onActivityResult under request codes 100 and 101.
 */
package com.valroza.mty.activitys.recommend;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.activitys.user.UserCouponActivity;
import com.valroza.mty.activitys.user.UserLoginActivity;
import com.valroza.mty.model.ConfirmedPayInfo;
import com.valroza.mty.model.CreateOrderInfo;
import com.daltarix.VolleyTools;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建订单
 *
 */
public class MerchantsReserveActivity extends SwipeBackActivity {

	
	private LinearLayout occupancyLayout;
	private TextView checkinTimeView,leaveTimeView,totalTimeView,labelView;
	private TextView merchantNameView,roomNameView,roomNumView,payableView;
	private TextView discountView,promotionView;
	private TextView putOrderButton;
	/**
	 * Shared order state: its price fields are rewritten on every quantity or coupon change and
	 * sent as they stand in PutOrder.
	 */
	CreateOrderInfo orderInfo;
	ConfirmedPayInfo confirmedPayInfo;
	/**
	 * unitPrice is the per-unit price read once in onCreate; roomCount stays within
	 * minRoomCount..maxRoomCount, and the maximum is the order's stock.
	 */
	private int roomCount,unitPrice,minRoomCount,maxRoomCount;
	private String unitText;
	private EditText phoneEdit,nameEdit,remarkEdit;
	/**
	 * Refreshed in every onResume from the shared user info, so returning from the login screen
	 * updates it before the next tap.
	 */
	private boolean loggedIn=true;
	private RelativeLayout statusLayout;
	private ImageView iconImage;
	private TextView iconText;
	private Context context;
	private VolleyTools orderRequest;
	
	/**
	 * Passed to the loading dialog shown while the order request runs.
	 */
	DialogInterface.OnKeyListener keyListener =new MerchantsReserveKeyListener(this);
	
	
	/**
	 * 添加房间按钮
	 */
	public void AddRoomClick(View view)
	{
		// Example: unitPrice 200 and coupon 30, going from count 1 to 2, gives payable 200*2-30 =
		// 370 and originalPrice 400. The coupon value is read from orderInfo, so a coupon picked
		// later is included; it must hold an integer string or Integer.valueOf throws.
		if (roomCount<maxRoomCount) {
			roomCount++;
			roomNumView.setText(roomCount+unitText);
			int payable=unitPrice*roomCount-Integer.valueOf(orderInfo.getPreferentialPrice());
			payableView.setText("￥"+payable);
			orderInfo.setNowPrice(""+payable);
			orderInfo.setOriginalPrice(""+unitPrice*roomCount);
		}else {
			new MyToast(MerchantsReserveActivity.this, "所选产品在您选的时间段中数量剩余不超过"+maxRoomCount, 1);
		}
		
	}
	
	/**
	 * 减少房间
	 */
	public void ReduceRoomClick(View view)
	{
		// Mirror of AddRoomClick against the lower bound; the same formula recomputes the totals.
		if (roomCount>minRoomCount) {
			roomCount--;
			roomNumView.setText(roomCount+unitText);
			int payable=unitPrice*roomCount-Integer.valueOf(orderInfo.getPreferentialPrice());
			payableView.setText("￥"+payable);
			orderInfo.setNowPrice(""+payable);
			orderInfo.setOriginalPrice(""+unitPrice*roomCount);
		}else {
			new MyToast(MerchantsReserveActivity.this, "数量不能小于"+minRoomCount, 1);
		}	
	}
	
	/**
	 * 返回按钮
	 */
	public void Back(View view)
	{
		finishWithAnimation();
	}
	
	

	/**
	 * 提交按钮
	 */
	public void PutOrder(View view)
	{	    
		if (!loggedIn) {
			//没有登录则跳转至登录界面
			Intent loginIntent=new Intent(context,UserLoginActivity.class);
			// The extra carries this screen's tag to the login activity; when the user comes back,
			// onResume here rechecks the login state and relabels the button.
			loginIntent.putExtra("finishactivty","MerchantsReserve");
			startActivity(loginIntent);
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}else {
			//已经登录则直接创建订单
			if (nameEdit.getText().toString().equals("")) {
				new MyToast(context, "请输入联系人信息", 1);
			}else if (phoneEdit.getText().toString().equals("")) {
				new MyToast(context, "请输入联系人电话", 1);
			}else if ((!CommonUtils.isPhoneNumber(phoneEdit.getText().toString()))||(phoneEdit.getText().toString().length()!=11)) {
				new MyToast(context, "请输入正确的联系人电话", 1);
			}else {
				//验证信息通过-创建订单
				boolean isEnough;
				// The chosen count is compared once more with the order's stock before anything is
				// sent.
				if (roomCount<=orderInfo.getStock()) {
					isEnough=true;
				}else {
					isEnough=false;
				}
				
				if (isEnough) {
					Mty_Application.showLoadingDialog(context, keyListener, "正在生成订单...");
					// One VolleyTools instance is created on first submit and reused by later
					// submits.
					if (orderRequest==null) {
						orderRequest=new VolleyTools(MerchantsReserveActivity.this);
					}
					Map<String,String> params=new HashMap<String, String>();
					params.put("busiId",orderInfo.getBusiId());
					params.put("busiName",orderInfo.getBusiName());
					// total is the current count; nowPrice and originalPrice carry whatever the
					// quantity or coupon code last stored and are not recomputed here.
					params.put("total",""+roomCount);
					params.put("inTime",orderInfo.getInTime());
					params.put("outTime",orderInfo.getOutTime());
					params.put("payId", orderInfo.getPayId());
					params.put("title",orderInfo.getTitle());
					params.put("uname",nameEdit.getText().toString());
					params.put("phone",phoneEdit.getText().toString());
					params.put("product",orderInfo.getProduct());
					params.put("nowPrice",orderInfo.getNowPrice());
					params.put("preferentialPrice",orderInfo.getPreferentialPrice());
					params.put("originalPrice",orderInfo.getOriginalPrice());
					params.put("remark",remarkEdit.getText().toString());
					params.put("preferentialId", orderInfo.getPreferentialId());
					params.put("rollbackRule", orderInfo.getRollbackRule());
					orderRequest.sendRequest(ApiUrls.getCreateOrderUrl(), params);
					orderRequest.setRequestTag("MERCHANTS_CREATORDER_DATA");
					// The server reply is handled by MerchantsReserveResultHandler, built with
					// this activity.
					orderRequest.setCallback(new MerchantsReserveResultHandler(MerchantsReserveActivity.this));
					
					
				}else {
					String	shortageDates="";
					// Each shortage date is converted from yyyyMMdd to MM月dd日, and all but the
					// first are preceded by a comma; an empty list leaves the message with no
					// dates.
					if (orderInfo.getShortageDates().size()>0) {
						for (int i=0;i<orderInfo.getShortageDates().size();i++) {
							if (shortageDates.equals("")) {
								shortageDates=CommonUtils.convertDateFormatWith(orderInfo.getShortageDates().get(i), "yyyyMMdd", "MM月dd日");
							}else {
								shortageDates=shortageDates+","+CommonUtils.convertDateFormatWith(orderInfo.getShortageDates().get(i),"yyyyMMdd","MM月dd日");
							}
						}
					}
					new MyToast(MerchantsReserveActivity.this, "该房型在"+shortageDates+"商品数量不足", 1);
				}	
			}			
		}
	}
	
	
	/**
	 * 查看取消规则按钮
	 */
	public void LookRules(View view)
	{
		Intent rulesIntent=new Intent(MerchantsReserveActivity.this,MerchantsRulesActivity.class);
		// The cancellation rule text travels as the rule extra, which MerchantsRulesActivity
		// displays.
		rulesIntent.putExtra("rule", orderInfo.getRollbackRule());
		startActivity(rulesIntent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

	}
	
	
	/**
	 * 联系人信息布局中电话图标的点击事件监听
	 */
	public void PhoneClick(View view)
	{
		MobclickAgent.onEvent(context, "50001");//客服热线
		// ACTION_CALL places the call at once rather than opening the dialer, so it needs the
		// CALL_PHONE permission.
		Intent callIntent=new Intent(Intent.ACTION_CALL,Uri.parse("tel:400-123-4567"));
		startActivity(callIntent);	
	}
	
	/**
	 * 联系人信息布局中选择通讯录按钮的点击事件监听
	 */
	public void SelectPhoneNum(View view)
	{
		Intent intent =new Intent(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		// Request code 100 sends the picked contact to the first case in onActivityResult.
		startActivityForResult(intent, 100);
	}
	
	public void DiscountClick(View view)
	{
		Intent discountIntent=new Intent(MerchantsReserveActivity.this,UserCouponActivity.class);
		discountIntent.putExtra("busicid",orderInfo.getBusiId());
		// Request code 101: the coupon screen gets the merchant id under busicid and is read back
		// for preferentialPrice, id and title.
		startActivityForResult(discountIntent, 101);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
	
	
	
	/**
	 * 获取结果后处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String debugInfo="requestCode:"+requestCode+"resultCode:"+resultCode;
		Mty_Application.debugLog();
		
		// Results other than RESULT_OK are ignored, so the form keeps its values.
		if (resultCode==RESULT_OK) {
			switch (requestCode) {
			case 100://选择常用联系人
				ContentResolver contentResolver = getContentResolver();
				// The picked contact URI gives the display name and id; its phone numbers are then
				// queried separately from the phone data table by that id.
				Uri contactData = data.getData();
				@SuppressWarnings("deprecation")
				Cursor cursor = managedQuery(contactData,null, null, null, null);
				cursor.moveToFirst();
				String username=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
				String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
				// Each number found overwrites the field, so for a contact with several numbers
				// the last one stays; a contact with no numbers leaves both name and phone
				// unchanged.
				while (phone.moveToNext()) {
					String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					phoneEdit.setText(CommonUtils.extractDigits(usernumber));
					nameEdit.setText(username);
				}	
				phone.close();
				break;
			case 101://选择优惠券
				String discountPrice=data.getStringExtra("preferentialPrice");
				String discountId=data.getStringExtra("id");
				String discountTitle=data.getStringExtra("title");
				orderInfo.setPreferentialPrice(discountPrice);
				orderInfo.setPreferentialId(discountId);
				// Recomputed with the new coupon value, e.g. unitPrice 150, count 2 and coupon 20
				// give nowPrice 280 and originalPrice 300; later add and reduce taps reuse this
				// coupon.
				orderInfo.setNowPrice(""+(unitPrice*roomCount-Integer.valueOf(discountPrice)));
				orderInfo.setOriginalPrice(""+unitPrice*roomCount);
				promotionView.setText(discountTitle);
				discountView.setText("（已优惠"+orderInfo.getPreferentialPrice()+"元）");
				payableView.setText("￥"+orderInfo.getNowPrice());
				break;
			default:
				break;
			}			
		}
	}
	
	
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_reserve);
	    Mty_Application.activities.add(this);	    
	    statusLayout=findViewById(R.id.popwindow_statusLayout);
	    adjustForStatusBarWithPopup(findViewById(R.id.statusLayout),statusLayout); 
	    
	    context=this;
		occupancyLayout=findViewById(R.id.merchants_reserve_occupancy);//入住成员信息块
		checkinTimeView=this.findViewById(R.id.merchants_reserve_checkin_time);
		leaveTimeView=this.findViewById(R.id.merchants_reserve_leave_time);
		totalTimeView=this.findViewById(R.id.merchants_reserve_total_time);
		
		phoneEdit=findViewById(R.id.reserve_phonenum);
		nameEdit=findViewById(R.id.reserve_name);
		remarkEdit=findViewById(R.id.reserve_remark);
		labelView=findViewById(R.id.merchants_reserve_labelname);//类型名称，是住宿还是游玩
		merchantNameView=this.findViewById(R.id.merchants_reserve_name);
		roomNameView=this.findViewById(R.id.merchants_reserve_roomname);
		roomNumView=this.findViewById(R.id.merchants_reserve_roomnum);
		payableView=this.findViewById(R.id.merchants_reserve_payable);
		discountView=this.findViewById(R.id.merchants_reserve_discount);
		promotionView=this.findViewById(R.id.reserve_huodong);
		
		putOrderButton=findViewById(R.id.merchants_reserve_putorder);
		iconImage=this.findViewById(R.id.mty_icon_img);
		iconText=this.findViewById(R.id.tv_mty_icon);
		CommonUtils.startFadeAnimation(iconImage, iconText);
		// The intent must carry createOrderInfo; its minimum count and prices are parsed as
		// integers here, and a missing or non-numeric value throws.
		orderInfo=(CreateOrderInfo)this.getIntent().getSerializableExtra("createOrderInfo");		
		minRoomCount=Integer.valueOf(orderInfo.getMinCount());
		maxRoomCount=orderInfo.getStock();	
		// Only room orders show the stay dates and night count; any other product uses the other
		// unit label and hides the occupancy block.
		if (orderInfo.getProduct().equals("room")) {
			//住宿			
			checkinTimeView.setText(CommonUtils.convertDateFormatWith(orderInfo.getInTime(), "yyyyMMdd", "MM月dd日"));
			leaveTimeView.setText(CommonUtils.convertDateFormatWith(orderInfo.getOutTime(), "yyyyMMdd", "MM月dd日"));
			totalTimeView.setText("共"+orderInfo.getNights()+"晚");
			unitText="间";
			labelView.setText("住宿");
		}else {
			unitText="张";
			labelView.setText("游玩");
			occupancyLayout.setVisibility(View.GONE);
		}
        // Quantity starts at the minimum count, matching the totals computed below.
        roomCount=minRoomCount;
		roomNumView.setText(minRoomCount+unitText);
		merchantNameView.setText(orderInfo.getBusiName());
		roomNameView.setText(orderInfo.getTitle());
		// Must run before setNowPrice below, which replaces the unit price with the total less the
		// coupon, as the add/reduce handlers compute it.
		unitPrice=Integer.valueOf(orderInfo.getNowPrice());
		orderInfo.setNowPrice(""+(unitPrice*minRoomCount-Integer.valueOf(orderInfo.getPreferentialPrice())));
		orderInfo.setOriginalPrice(""+unitPrice*minRoomCount);
		payableView.setText("￥"+orderInfo.getNowPrice());
		// The discount note appears only when the preferential price is not the literal string
		// "0".
		if (!orderInfo.getPreferentialPrice().equals("0")) {
			discountView.setText("（已优惠"+orderInfo.getPreferentialPrice()+"元）");
		}
		
		
	}
	
	
	@Override
	protected void onDestroy() {
		Mty_Application.activities.remove(MerchantsReserveActivity.this);
		super.onDestroy();
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("submit_orders");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// An empty user id counts as logged out: the coupon row is hidden and the button offers
		// login instead of submit.
		if (Mty_Application.userInfo.getUserId().equals("")) {
			loggedIn=false;
			findViewById(R.id.reserve_huodong_line).setVisibility(View.GONE);
			findViewById(R.id.reserve_huodong_lay).setVisibility(View.GONE);
			putOrderButton.setText("请登录");
		}else {
			loggedIn=true;
			findViewById(R.id.reserve_huodong_line).setVisibility(View.VISIBLE);
			findViewById(R.id.reserve_huodong_lay).setVisibility(View.VISIBLE);
			putOrderButton.setText("提交");
		}
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("submit_orders");
	}
	
	
	
}
