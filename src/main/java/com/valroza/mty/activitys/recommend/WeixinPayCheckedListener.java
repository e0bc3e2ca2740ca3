/*
 * Keeps the WeChat and Alipay checkboxes of OrderDetailsActivity opposite. Checking WeChat sets
 * selectedPayWay to "weixinpay" and unchecks Alipay.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.CompoundButton;

final class WeixinPayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderDetailsActivity activity;

    WeixinPayCheckedListener(OrderDetailsActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.selectedPayWay = "weixinpay";
        }
        // Unchecking WeChat checks Alipay. selectedPayWay is written only when a box is checked,
        // never when it is cleared.
        this.activity.alipayCheckBox.setChecked(!isChecked);
    }
}
