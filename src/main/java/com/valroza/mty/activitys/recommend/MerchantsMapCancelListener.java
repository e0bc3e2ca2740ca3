package com.valroza.mty.activitys.recommend;

import com.view.BaiduMapCallback;

final class MerchantsMapCancelListener implements BaiduMapCallback {
    final MerchantsMapActivity activity;

    MerchantsMapCancelListener(MerchantsMapActivity merchantsMapActivity) {
        activity = merchantsMapActivity;
    }

    @Override
    public final void onSelected() {
        // Starts Baidu navigation first, then closes the navigation choice popup.
        activity.openBaiduNavigation();
        activity.navigationPopup.dismiss();
    }
}
