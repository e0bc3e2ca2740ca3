/*
 * When the Baidu choice is picked, opens Baidu navigation through MerchantsMapActivity and then
 * closes the choice popup.
 */
package com.valroza.mty.activitys.recommend;

import com.view.BaiduMapCallback;

final class MerchantsMapBaiduListener implements BaiduMapCallback {
    final MerchantsMapActivity activity;

    MerchantsMapBaiduListener(MerchantsMapActivity merchantsMapActivity) {
        activity = merchantsMapActivity;
    }

    @Override
    public final void onSelected() {
        // Starts Baidu navigation first, then closes the navigation choice popup.
        activity.openBaiduNavigation();
        activity.navigationPopup.dismiss();
    }
}
