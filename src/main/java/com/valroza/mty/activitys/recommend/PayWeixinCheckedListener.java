/*
 * WeChat checkbox listener on ConfirmedPayActivity. Checking the box sets payWay to "weixinpay";
 * unchecking it leaves payWay unchanged and checks the Alipay box.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.CompoundButton;

class PayWeixinCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final ConfirmedPayActivity activity;
	
	PayWeixinCheckedListener(ConfirmedPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) 
			activity.payWay = "weixinpay"; 		
		// Mirrors the Alipay listener. The mutual setChecked calls stop because a box already in
		// the requested state fires no callback.
		activity.alipayCheckBox.setChecked(!isChecked);				
	}

}
