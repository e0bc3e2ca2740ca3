/*
 * Shows one order passed in through the intent extra "orderinfo" and, for an unpaid order, lets
 * the user pick a payment method and start payment before a deadline. onCreate fills the text
 * views from the OrderInfo and picks the status image. Only for state 1 does it reveal the payment
 * area and post the countdown task with a one-second delay, seeded from the remaining pay time.
 * The countdown state lives in remainingMinutes and remainingSeconds, which updateCountdown steps
 * down and renders as four digit views. Payment sends the order id and chosen pay way under a
 * request tag that onDestroy cancels, along with the pending countdown task.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.MerchantInfo;
import com.valroza.mty.model.OrderInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情页
 */
public class OrderDetailsActivity extends SwipeBackActivity {
	Context context;

	CheckBox alipayCheckBox,wechatCheckBox;
	TextView minuteTensText,minuteOnesText,secondTensText,secondOnesText;
	private LinearLayout payLayout,bottomLayout;
	private TextView merchantNameView,merchantAddressView,roomNameView,roomTotalPriceView,roomNumView,checkInTimeView,checkOutTimeView,sleepTotalView,
					newPriceView,preferentialPriceView,orderNumView,orderTimeView,userNameView,userPhoneView,userRemarkView,userRulesText;
	private ImageView stateImage,mtyIconImage;
	private TextView mtyIconText;
	MerchantInfo pendingOrder;
	
	private VolleyTools requestHelper;
	private OrderInfo orderInfo;
	/**
	 * Both start at -1 and are set from the order's remaining pay time only in state 1; onDestroy
	 * puts them back to -1.
	 */
	int remainingMinutes = -1, remainingSeconds = -1;
	Handler handler = new Handler();
	/**
	 * Built with this activity so it can reach the countdown fields; it is posted on handler and
	 * removed from it in onDestroy.
	 */
	Runnable countdownTask = new OrderCountdownRunnable(this);
	/**
	 * An empty string means no payment method is chosen yet, and Payment refuses to run in that
	 * case.
	 */
	String selectedPayWay="";
	
	IWXAPI wxApi;
	PayReq payRequest;

	/**
	 * Handed to the loading dialog that Payment shows while the pay request is in flight.
	 */
	DialogInterface.OnKeyListener keyListener = new OrderDialogKeyListener(this);

	/**
	 * Counts the payment deadline down by one second and shows it as mm:ss digits.
	 */
	static void updateCountdown(OrderDetailsActivity activity) {
		// At 0 minutes and 0 seconds, nothing is decremented and 00:00 is shown again, so further
		// calls leave the display at zero.
		if (activity.remainingMinutes == 0) {
			if (activity.remainingSeconds == 0) {
				activity.minuteTensText.setText("0");
				activity.minuteOnesText.setText("0");
				activity.secondTensText.setText("0");
				activity.secondOnesText.setText("0");
			} else {
				// The value is decremented before it is drawn, so a tick starting at 0:12 shows
				// 0:11.
				activity.remainingSeconds--;
				if (activity.remainingSeconds >= 10) {
					activity.minuteTensText.setText("0");
					activity.minuteOnesText.setText("0");
					// A two-digit value is split into its tens and ones characters; for example,
					// 37 gives "3" and "7".
					activity.secondTensText.setText(String.valueOf(activity.remainingSeconds).substring(0, 1));
					activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds).substring(1, 2));
				} else {
					activity.minuteTensText.setText("0");
					activity.minuteOnesText.setText("0");
					activity.secondTensText.setText("0");
					activity.secondOnesText.setText("" + activity.remainingSeconds);
				}
			}
		} else if (activity.remainingSeconds == 0) {
			activity.remainingSeconds = 59;
			activity.remainingMinutes--;
			if (activity.remainingMinutes >= 10) {
				activity.minuteTensText.setText(String.valueOf(activity.remainingMinutes).substring(0, 1));
				activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes).substring(1, 2));
				activity.secondTensText.setText(String.valueOf(activity.remainingSeconds).substring(0, 1));
				activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds).substring(1, 2));
			} else {
				activity.minuteTensText.setText("0");
				activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes));
				activity.secondTensText.setText(String.valueOf(activity.remainingSeconds).substring(0, 1));
				activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds).substring(1, 2));
			}
		} else {
			// Ordinary tick: only seconds drop. The four branches below differ only in whether
			// each part has one digit, which is then padded with a leading "0".
			activity.remainingSeconds--;
			if (activity.remainingSeconds >= 10) {
				if (activity.remainingMinutes >= 10) {
					activity.minuteTensText.setText(String.valueOf(activity.remainingMinutes).substring(0, 1));
					activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes).substring(1, 2));
					activity.secondTensText.setText(String.valueOf(activity.remainingSeconds).substring(0, 1));
					activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds).substring(1, 2));
				} else {
					activity.minuteTensText.setText("0");
					activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes));
					activity.secondTensText.setText(String.valueOf(activity.remainingSeconds).substring(0, 1));
					activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds).substring(1, 2));
				}
			} else if (activity.remainingMinutes >= 10) {
				activity.minuteTensText.setText(String.valueOf(activity.remainingMinutes).substring(0, 1));
				activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes).substring(1, 2));
				activity.secondTensText.setText("0");
				activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds));
			} else {
				activity.minuteTensText.setText("0");
				activity.minuteOnesText.setText(String.valueOf(activity.remainingMinutes));
				activity.secondTensText.setText("0");
				activity.secondOnesText.setText(String.valueOf(activity.remainingSeconds));
			}
		}
	}

	/**
	 * Takes a View so it has the signature that a layout onClick attribute needs; the same holds
	 * for LookRules, MerchantsMap and Payment.
	 */
	public void Back(View view) {
		finishWithAnimation();
	}

	public void LookRules(View view) {
		Intent intent = new Intent(this, MerchantsRulesActivity.class);
		intent.putExtra("rule", orderInfo.getRule());
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}
	
	public void MerchantsMap(View view){
		Intent intent = new Intent(this, MerchantsMapActivity.class);
		intent.putExtra("lat", orderInfo.getLat());
		intent.putExtra("lng", orderInfo.getLng());
		intent.putExtra("name", orderInfo.getMerchantName());
		intent.putExtra("address", orderInfo.getAddress());
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}

	/**
	 * Stops early with a toast when no payment method has been chosen. Otherwise it shows a
	 * loading dialog and lazily creates the request helper, which is reused on later taps. It then
	 * sends the order id with the chosen pay way and registers OrderPayCallback to handle the
	 * reply.
	 */
	public void Payment(View view) {
		if(this.selectedPayWay.equals("")){
			new MyToast(context, "请选择支付方式", 1);
			return;
		}
		Mty_Application.showLoadingDialog(context,keyListener, "支付中...");

		if (this.requestHelper == null) {
			this.requestHelper = new VolleyTools(this);
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("orderId", orderInfo.getOrderId());
		map.put("payWay", this.selectedPayWay);
		this.requestHelper.sendRequest(ApiUrls.getOrderPayUrl(), map);
		// This tag is the one onDestroy passes to cancelRequests, so both strings must stay equal.
		this.requestHelper.setRequestTag("ORDERDETAILS_PAY_DATA");
		this.requestHelper.setCallback(new OrderPayCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_details);
		// Registered in the application-wide activity list here and removed again in onDestroy.
		Mty_Application.activities.add(this);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		context = this;
		// The activity depends on this extra; every later line dereferences orderInfo, so starting
		// the screen without it fails.
		orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderinfo");

		stateImage = findViewById(R.id.order_details_state);
		
		payLayout = findViewById(R.id.order_details_paylay);
		bottomLayout=findViewById(R.id.order_details_bottomlay);
		
		mtyIconImage=findViewById(R.id.mty_icon_img);
		mtyIconText=findViewById(R.id.tv_mty_icon);
		
		CommonUtils.startFadeAnimation(mtyIconImage, mtyIconText);

		merchantNameView = findViewById(R.id.order_merchants_name);
		merchantAddressView = findViewById(R.id.order_merchants_address);
		roomNameView = findViewById(R.id.order_room_name);
		roomNumView = findViewById(R.id.order_room_num);
		roomTotalPriceView = findViewById(R.id.order_room_totalprice);
		checkInTimeView = findViewById(R.id.order_room_intime);
		checkOutTimeView = findViewById(R.id.order_room_outtime);
		sleepTotalView = findViewById(R.id.order_room_sleeptotal);
		newPriceView = findViewById(R.id.order_room_newprice);
		preferentialPriceView = findViewById(R.id.order_room_preferenprice);
		orderNumView = findViewById(R.id.order_room_ordernum);
		orderTimeView = findViewById(R.id.order_room_ordertime);
		userNameView = findViewById(R.id.order_user_name);
		userPhoneView = findViewById(R.id.order_user_phone);
		userRemarkView = findViewById(R.id.order_user_remark);
		userRulesText = findViewById(R.id.order_user_rules);

		alipayCheckBox = findViewById(R.id.order_details_alipay);
		wechatCheckBox = findViewById(R.id.order_details_wechat);
		
		minuteTensText=findViewById(R.id.order_details_minuteone);
		minuteOnesText=findViewById(R.id.order_details_minutetwo);
		secondTensText=findViewById(R.id.order_details_secondone);
		secondOnesText=findViewById(R.id.order_details_secondtwo);

		alipayCheckBox.setOnCheckedChangeListener(new AlipayCheckedListener(this));
		wechatCheckBox.setOnCheckedChangeListener(new WeixinPayCheckedListener(this));

		merchantNameView.setText(orderInfo.getMerchantName());
		merchantAddressView.setText(orderInfo.getAddress());
		roomNameView.setText(orderInfo.getRoomName());
		roomNumView.setText(orderInfo.getRoomNum());
		roomTotalPriceView.setText("￥" + orderInfo.getTotalPrice());
		newPriceView.setText("￥" + orderInfo.getNewPrice());
		
		
		// The discount row is hidden only when the price string is exactly "0.0". Any other text,
		// such as "0" or "0.00", shows the row with that value.
		if(!orderInfo.getPreferentialPrice().equals("0.0")){
			preferentialPriceView.setText("已优惠" + orderInfo.getPreferentialPrice() + "元");
			findViewById(R.id.order_room_preferenpricelay).setVisibility(View.VISIBLE);
			findViewById(R.id.order_room_preferenpriceline).setVisibility(View.VISIBLE);
		}else{
			preferentialPriceView.setText("");
			findViewById(R.id.order_room_preferenpricelay).setVisibility(View.GONE);
			findViewById(R.id.order_room_preferenpriceline).setVisibility(View.GONE);
		}
		
		orderNumView.setText(orderInfo.getOrderId());

		// Order times arrive as yyyyMMddHHmmss strings; here the time is reformatted with
		// separators, while check-in and check-out below keep only the date part.
		orderTimeView.setText(CommonUtils.convertDateFormatWith(orderInfo.getOrderTime(),"yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

		userNameView.setText(orderInfo.getUserName());
		userPhoneView.setText(orderInfo.getUserPhone());
		userRemarkView.setText(orderInfo.getRemark());

		userRulesText.setText(orderInfo.getRule());

		// Check-in and check-out dates and the night count are shown only for orders whose type is
		// "room"; other types hide that block.
		if(orderInfo.getType().equals("room")){
			findViewById(R.id.order_details_time_lay).setVisibility(View.VISIBLE);
			checkInTimeView.setText(CommonUtils.convertDateFormatWith(orderInfo.getCheckInTime(),"yyyyMMddHHmmss", "yyyy-MM-dd"));
			checkOutTimeView.setText(CommonUtils.convertDateFormatWith(orderInfo.getCheckOutTime(), "yyyyMMddHHmmss", "yyyy-MM-dd"));
			sleepTotalView.setText("共" + CommonUtils.daysBetween(orderInfo.getCheckInTime(),orderInfo.getCheckOutTime(), "yyyyMMddHHmmss") + "晚");
		}else{
			findViewById(R.id.order_details_time_lay).setVisibility(View.GONE);
		}

		// The state string is parsed as an integer, so non-numeric text throws. Values outside 1
		// to 7 match no case and leave the layout's default visibility.
		switch (Integer.valueOf(orderInfo.getState())) {
		case 1:
			this.stateImage.setBackgroundResource(R.drawable.order_details_nopay);
			payLayout.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			// The WeChat payment row is hidden when CommonUtils reports WeChat is not ready, so
			// only the Alipay choice remains.
			if(!CommonUtils.isWeChatReady(context))
				findViewById(R.id.order_details_wechat_lay).setVisibility(View.GONE);
			else
				findViewById(R.id.order_details_wechat_lay).setVisibility(View.VISIBLE);
			// The remaining pay time is read as whole seconds. For example, 905 gives 15 minutes
			// and 5 seconds.
			int sec= Integer.valueOf(orderInfo.getRemainingPayTime());
			
			remainingMinutes = sec/60;
			remainingSeconds = sec%60;
			// The first tick runs one second after the screen opens, not immediately.
			handler.postDelayed(countdownTask, 1000L);
			break;
		case 2:
			stateImage.setBackgroundResource(R.drawable.order_details_pay);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		case 3:
			stateImage.setBackgroundResource(R.drawable.order_details_close);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		case 4:
			stateImage.setBackgroundResource(R.drawable.order_details_cancel);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		// States 4 and 5 share the same cancelled image.
		case 5:
			stateImage.setBackgroundResource(R.drawable.order_details_cancel);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		case 6:
			stateImage.setBackgroundResource(R.drawable.order_details_refunding);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		case 7:
			stateImage.setBackgroundResource(R.drawable.order_details_refunded);
			payLayout.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The countdown fields are reset, and the task is removed before handler is nulled; the
		// order matters because removeCallbacks needs the handler.
		this.remainingMinutes = this.remainingSeconds = -1;
		this.handler.removeCallbacks(this.countdownTask);
		this.handler = null;

		if (this.requestHelper != null) {
			// Drops any pay request still in flight, so its callback is not delivered to a
			// destroyed screen.
			this.requestHelper.cancelRequests("ORDERDETAILS_PAY_DATA");
			this.requestHelper = null;
		}
		Mty_Application.activities.remove(this);
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        // The page name ends the Umeng page view begun in onResume; both strings must match for
        // the page to be counted.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("order_details");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("order_details");
    }

}
