/*
 * Shows an order summary with Alipay and WeChat checkboxes, and a mm:ss countdown of the remaining
 * payment time. onCreate fills the views from a ConfirmedPayInfo passed as the "confirmedPayInfo"
 * extra and hides the WeChat row when CommonUtils.isWeChatReady is false. It then splits the
 * remaining seconds into minutes and seconds and posts countdownTask to the main-thread handler
 * one second later. ConfirmendPayClick refuses to proceed while payWay is empty; otherwise it
 * shows a loading dialog and sends orderId and payWay to the pay URL with a
 * PayOrderResponseHandler callback. onDestroy resets the counters and removes the pending
 * countdown post.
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
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.ConfirmedPayInfo;
import com.valroza.mty.model.MerchantInfo;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class ConfirmedPayActivity extends SwipeBackActivity {
    private ImageView iconImage;
    private TextView iconText;
    private TextView merchantNameText;
    private TextView titleText;
    private TextView countText;
    private TextView inTimeText;
    private TextView outTimeText;
    private TextView totalPriceText;
    private TextView discountText;
    private TextView nowPriceText;
    private TextView payableText;

    CheckBox alipayCheckBox;
    CheckBox wechatCheckBox;
    private ConfirmedPayInfo payInfo;
    private VolleyTools requestHelper;
    MerchantInfo merchantInfo;

    Context context;
    PayReq payReq;
    IWXAPI wxApi;
    /**
     * Must be non-empty before ConfirmendPayClick will send a request.
     */
    String payWay = "";
    TextView minuteOneText;
    TextView minuteTwoText;
    TextView secondOneText;
    TextView secondTwoText;
    /**
     * -1 until onCreate sets them from the remaining seconds, and again after onDestroy.
     */
    int minutes = -1;
    int seconds = -1;
    /**
     * Created on the main thread, so posted countdown ticks can touch the views directly.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new PayCountdownRunnable(this);

    // counts the remaining time down by one second and shows it as mm:ss
    static void updateCountdown(ConfirmedPayActivity activity) {
        // At 0:00 it shows four zeros and leaves the counters unchanged, so further calls stay at
        // zero. Digits are split with substring, so each value is taken as at most two digits.
        if (activity.minutes == 0) {
            if (activity.seconds == 0) {
                activity.minuteOneText.setText("0");
                activity.minuteTwoText.setText("0");
                activity.secondOneText.setText("0");
                activity.secondTwoText.setText("0");
            } else {
                // Only seconds are left: 0:15 becomes 0:14, shown as 0 0 1 4, and 0:05 becomes
                // 0:04, shown as 0 0 0 4.
                activity.seconds--;
                if (activity.seconds >= 10) {
                    activity.minuteOneText.setText("0");
                    activity.minuteTwoText.setText("0");
                    activity.secondOneText.setText(String.valueOf(activity.seconds).substring(0, 1));
                    activity.secondTwoText.setText(String.valueOf(activity.seconds).substring(1, 2));
                } else {
                    activity.minuteOneText.setText("0");
                    activity.minuteTwoText.setText("0");
                    activity.secondOneText.setText("0");
                    activity.secondTwoText.setText("" + activity.seconds);
                }
            }
        } else if (activity.seconds == 0) {
            // Borrows a minute: 12:00 becomes 11:59, shown as 1 1 5 9, and 3:00 becomes 2:59,
            // shown as 0 2 5 9.
            activity.seconds = 59;
            activity.minutes--;
            if (activity.minutes >= 10) {
                activity.minuteOneText.setText(String.valueOf(activity.minutes).substring(0, 1));
                activity.minuteTwoText.setText(String.valueOf(activity.minutes).substring(1, 2));
                activity.secondOneText.setText(String.valueOf(activity.seconds).substring(0, 1));
                activity.secondTwoText.setText(String.valueOf(activity.seconds).substring(1, 2));
            } else {
                activity.minuteOneText.setText("0");
                activity.minuteTwoText.setText(String.valueOf(activity.minutes));
                activity.secondOneText.setText(String.valueOf(activity.seconds).substring(0, 1));
                activity.secondTwoText.setText(String.valueOf(activity.seconds).substring(1, 2));
            }
        } else {
            // Plain second tick: 12:45 becomes 12:44, shown as 1 2 4 4.
            activity.seconds--;
            if (activity.seconds >= 10) {
                if (activity.minutes >= 10) {
                    activity.minuteOneText.setText(String.valueOf(activity.minutes).substring(0, 1));
                    activity.minuteTwoText.setText(String.valueOf(activity.minutes).substring(1, 2));
                    activity.secondOneText.setText(String.valueOf(activity.seconds).substring(0, 1));
                    activity.secondTwoText.setText(String.valueOf(activity.seconds).substring(1, 2));
                } else {
                    activity.minuteOneText.setText("0");
                    activity.minuteTwoText.setText(String.valueOf(activity.minutes));
                    activity.secondOneText.setText(String.valueOf(activity.seconds).substring(0, 1));
                    activity.secondTwoText.setText(String.valueOf(activity.seconds).substring(1, 2));
                }
            } else if (activity.minutes >= 10) {
                activity.minuteOneText.setText(String.valueOf(activity.minutes).substring(0, 1));
                activity.minuteTwoText.setText(String.valueOf(activity.minutes).substring(1, 2));
                activity.secondOneText.setText("0");
                activity.secondTwoText.setText(String.valueOf(activity.seconds));
            } else {
                activity.minuteOneText.setText("0");
                activity.minuteTwoText.setText(String.valueOf(activity.minutes));
                activity.secondOneText.setText("0");
                activity.secondTwoText.setText(String.valueOf(activity.seconds));
            }
        }
    }

    public void Back(View view) {
        finishWithAnimation();
    }

 /**
  * Passed to the loading dialog so key presses while paying go to PayKeyListener.
  */
 DialogInterface.OnKeyListener keyListener = new PayKeyListener(this);


    public void ConfirmendPayClick(View view) {
        // With no payment method chosen, it shows a toast and returns before any dialog or
        // request.
        if (payWay.equals("")) {
            new MyToast(context, "请选择支付方式", 1);
            return;
        }

        Mty_Application.showLoadingDialog(context, keyListener, "支付中...");
        // Created lazily and reused for repeated pay attempts.
        if (requestHelper == null)
            requestHelper = new VolleyTools(this);
        // The request carries only the order id and the chosen payment method.
        Map params = new HashMap<String, String>();
        params.put("orderId", payInfo.getOrderId());
        params.put("payWay", payWay);

        requestHelper.sendRequest(ApiUrls.getPayUrl(), params);
        requestHelper.setRequestTag("MERCHANTS_PAY_DATA");
        requestHelper.setCallback(new PayOrderResponseHandler(this));
    }

    public void MerchantsMap(View view) {
        Intent intent = new Intent(this, MerchantsMapActivity.class);
        // Passes the merchant's coordinates, name and address for the map screen.
        intent.putExtra("lat", payInfo.getLatitude());
        intent.putExtra("lng", payInfo.getLongitude());
        intent.putExtra("name", payInfo.getMerchantName());
        intent.putExtra("address", payInfo.getAddress());
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmed_pay);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));
        context = this;
        iconImage = findViewById(R.id.mty_icon_img);
        iconText = findViewById(R.id.tv_mty_icon);
        CommonUtils.startFadeAnimation(iconImage, iconText);
        payInfo = (ConfirmedPayInfo) getIntent().getSerializableExtra(
                "confirmedPayInfo");

        alipayCheckBox = findViewById(R.id.confirmed_pay_alipay);
        alipayCheckBox.setOnCheckedChangeListener(new PayAlipayCheckedListener(this));
        wechatCheckBox = findViewById(R.id.confirmed_pay_wechant);
        wechatCheckBox.setOnCheckedChangeListener(new PayWeixinCheckedListener(this));

        // The WeChat row is hidden entirely when WeChat is not ready, so only Alipay can then be
        // chosen.
        if (!CommonUtils.isWeChatReady(context)) {
            findViewById(R.id.confirmed_pay_wechantlay).setVisibility(
                    View.GONE);
        } else {
            findViewById(R.id.confirmed_pay_wechantlay).setVisibility(
                    View.VISIBLE);
        }

        merchantNameText = findViewById(R.id.confirmed_pay_name);
        merchantNameText.setText(payInfo.getMerchantName());
        titleText = findViewById(R.id.confirmed_pay_title);
        titleText.setText(payInfo.getTitle());
        countText = findViewById(R.id.confirmed_pay_num);
        inTimeText = findViewById(R.id.confirmed_pay_intime);
        inTimeText.setText(CommonUtils.convertDateFormatWith(payInfo.getInTime(),
                "yyyyMMdd", "yyyy-MM-dd"));
        outTimeText = findViewById(R.id.confirmed_pay_outtime);
        outTimeText.setText(CommonUtils.convertDateFormatWith(payInfo.getOutTime(),
                "yyyyMMdd", "yyyy-MM-dd"));
        totalPriceText = findViewById(R.id.confirmed_pay_totalprice);
        totalPriceText.setText("\uffe5" + payInfo.getTotalPrice());
        discountText = findViewById(R.id.confirmed_pay_discount);
        // A discount of "0" is shown as is; any other value gets a minus sign, so "15" shows as
        // "-15", without the currency sign.
        if (!payInfo.getDiscount().equals("0")) {
            discountText.setText("-" + payInfo.getDiscount());
        } else {
            discountText.setText("0");
        }
        nowPriceText = findViewById(R.id.confirmed_pay_nowprice);
        // The current price and the payable amount both show payPrice.
        nowPriceText.setText("\uffe5" + payInfo.getPayPrice());
        payableText = findViewById(R.id.confirmed_pay_payable);
        payableText.setText("\uffe5" + payInfo.getPayPrice());

        // Only type "room" shows the check-in and check-out rows and counts in 间; any other type
        // hides them and counts in 张.
        if(payInfo.getType().equals("room")){
            findViewById(R.id.confirmed_pay_outtimelay).setVisibility(View.VISIBLE);
            findViewById(R.id.confirmed_pay_intimelay).setVisibility(View.VISIBLE);
            countText.setText(payInfo.getCount() + "间");
        }
        else{
            findViewById(R.id.confirmed_pay_outtimelay).setVisibility(View.GONE);
            findViewById(R.id.confirmed_pay_intimelay).setVisibility(View.GONE);
            countText.setText(payInfo.getCount() + "张");
        }

        minuteOneText = findViewById(R.id.confirmed_pay_minuteone);
        minuteTwoText = findViewById(R.id.confirmed_pay_minutetwo);
        secondOneText = findViewById(R.id.confirmed_pay_secondone);
        secondTwoText = findViewById(R.id.confirmed_pay_secondtwo);
        // Integer.valueOf throws on a non-numeric string. For example, 905 splits into 15 minutes
        // and 5 seconds. The first tick is posted one second later.
        int remainSeconds = Integer.valueOf(payInfo.getRemainSeconds());
        minutes = remainSeconds / 60;
        seconds = remainSeconds % 60;
        handler.postDelayed(countdownTask, 1000);
    }

    /**
     * Sets the counters to -1 and removes any pending countdownTask post, so no tick runs after
     * the activity is destroyed.
     */
    protected void onDestroy() {
        super.onDestroy();
        minutes = -1;
        seconds = -1;
        handler.removeCallbacks(countdownTask);
        handler = null;
    }

    /**
     * Analytics page name "confirmed_pay" is paired between onPause and onResume.
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("confirmed_pay");
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("confirmed_pay");
    }
}
