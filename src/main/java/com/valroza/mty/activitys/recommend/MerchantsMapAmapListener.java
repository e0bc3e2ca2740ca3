/*
 * When the Amap choice is picked, opens Amap navigation through MerchantsMapActivity and then
 * closes the popup that held the choice.
 */
package com.valroza.mty.activitys.recommend;

import com.view.GaodeMapCallback;

final class MerchantsMapAmapListener implements GaodeMapCallback {
    final MerchantsMapActivity activity;

    MerchantsMapAmapListener(MerchantsMapActivity merchantsMapActivity) {
        activity = merchantsMapActivity;
    }

    @Override
    public final void onSelected() {
        // Opens Amap navigation, then dismisses the popup that holds the map choices.
        activity.openAmapNavigation();
        activity.navigationPopup.dismiss();
    }
}
