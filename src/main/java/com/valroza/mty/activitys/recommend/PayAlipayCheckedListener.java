/*
 * Alipay checkbox listener on ConfirmedPayActivity. Checking the box sets payWay to "alipay" and
 * puts the WeChat checkbox into the opposite state.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.CompoundButton;

class PayAlipayCheckedListener implements CompoundButton.OnCheckedChangeListener{

	final ConfirmedPayActivity activity;
	
	PayAlipayCheckedListener(ConfirmedPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) 
			activity.payWay = "alipay";
		// Keeps the two boxes exclusive. payWay changes only when this box is checked; unchecking
		// it checks the other box instead.
		activity.wechatCheckBox.setChecked(!isChecked);			
	}

}
