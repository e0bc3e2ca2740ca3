package com.valroza.mty.activitys.recommend;

import com.view.GaodeMapCallback;

final class MerchantsMapConfirmListener implements GaodeMapCallback {
    final MerchantsMapActivity activity;

    MerchantsMapConfirmListener(MerchantsMapActivity merchantsMapActivity) {
        activity = merchantsMapActivity;
    }

    @Override
    public final void onSelected() {
        // Opens Amap web navigation, then dismisses the popup that holds the map choices.
        activity.openAmapWebNavigation();
        activity.navigationPopup.dismiss();
    }
}
