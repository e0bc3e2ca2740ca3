/*
 * Receives WeChat SDK callbacks. The intent from onCreate or onNewIntent goes to
 * IWXAPI.handleIntent, which calls onReq or onResp on this activity. For a pay response, errCode 0
 * reports status 1, shows a success toast, and finishes the reserve, confirm-pay and order-detail
 * screens in the shared list along with itself. Any other errCode reports 0, shows a failure toast
 * and finishes. Reports post AppConfig.orderId through VolleyTools with a callback that ignores
 * the reply.
 */
package com.valroza.mty.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.activitys.recommend.ConfirmedPayActivity;
import com.valroza.mty.activitys.recommend.MerchantsReserveActivity;
import com.valroza.mty.activitys.recommend.OrderDetailsActivity;
import com.valroza.mty.config.AppConfig;
import com.api.ApiUrls;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tools.MyToast;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private final String appId = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	
	private VolleyTools apiClient;
	private String[] tags = {"TONGZHI"};
	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created once per instance; onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// setIntent keeps getIntent() on the newest intent when this instance is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Requests sent from WeChat are only logged here.
		Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = " + req.toString());
		String log = "onPayFinish, errCode = " + req.toString();
		Mty_Application.debugLog();
	}

	@Override
	public void onResp(BaseResp resp) {
		
		String log = "onResp, getType = " + resp.getType();
		Mty_Application.debugLog();
		
		// 微信支付结果
		if (resp.getType() == 5) {
			
			log = "onResp, errCode = " + resp.errCode;
			Mty_Application.debugLog();
			
			// Only errCode 0 counts as success; every nonzero code, user cancel included, takes
			// the failure branch.
			if (resp.errCode == 0) {
				
				// The report is posted before any activity is finished.
				reportPayStatus("1");
				
				new MyToast(getApplicationContext(), "支付成功", Toast.LENGTH_SHORT);
				
				if (Mty_Application.activities != null) {
					// Every matching entry is finished, so several open copies of the same screen
					// all close.
					for (int i = 0; i < Mty_Application.activities.size(); i++) {
						if (Mty_Application.activities.get(i) instanceof MerchantsReserveActivity) {
							((MerchantsReserveActivity) Mty_Application.activities.get(i)).finish();
						}
						if (Mty_Application.activities.get(i) instanceof ConfirmedPayActivity) {
							((ConfirmedPayActivity) Mty_Application.activities.get(i)).finish();
						}
						if (Mty_Application.activities.get(i) instanceof OrderDetailsActivity) {
							((OrderDetailsActivity) Mty_Application.activities.get(i)).finish();
						}
					}
				}
				finish();
			}else{
				
				reportPayStatus("0");
				
				new MyToast(getApplicationContext(), "支付失败", Toast.LENGTH_SHORT);
				finish();
			}
		}
	}
	
	
	/**
	 * Both handlers are built while the activity is constructed, so they run on that thread's
	 * looper.
	 */
	Handler finishHandler = new PayFinishHandler(this);
	Handler toastHandler = new PayToastHandler(this);
	
	/**
	 * Creates one VolleyTools lazily and reuses it for any later report from this instance.
	 */
	private void reportPayStatus(String payStatus){
		//上传第三方支付结果
		if (apiClient == null) {
			apiClient = new VolleyTools(this);
		}
		Map<String, String> map = new HashMap<String, String>();
		// AppConfig.orderId must already hold the order just paid; a null id is put into the map
		// unchanged.
		map.put("orderId", AppConfig.orderId);
		map.put("payStatus", payStatus);
		apiClient.sendRequest(ApiUrls.payStatusUrl(), map);
		apiClient.setRequestTag("WEIXIN_DATA");
		apiClient.setCallback(new PayResponseCallback(this));
	}
	
}
