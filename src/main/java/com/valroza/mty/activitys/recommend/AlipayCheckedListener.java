/*
 * Keeps the Alipay and WeChat checkboxes of OrderDetailsActivity opposite. Checking Alipay sets
 * selectedPayWay to "alipay" and unchecks WeChat.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.CompoundButton;

final class AlipayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderDetailsActivity activity;

    AlipayCheckedListener(OrderDetailsActivity ownerActivity) {
        this.activity = ownerActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.selectedPayWay = "alipay";
        }
        // Unchecking Alipay checks WeChat. selectedPayWay is written only when a box is checked,
        // never when it is cleared.
        this.activity.wechatCheckBox.setChecked(!isChecked);
    }
}
