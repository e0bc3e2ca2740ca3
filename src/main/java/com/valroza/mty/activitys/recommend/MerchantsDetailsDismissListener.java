/*
 * When a popup window of MerchantsDetailsActivity is dismissed, this listener clears the
 * background drawable of the activity's popupStatusLayout by setting it to null.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.PopupWindow;

final class MerchantsDetailsDismissListener implements PopupWindow.OnDismissListener {
    final MerchantsDetailsActivity activity;

    MerchantsDetailsDismissListener(MerchantsDetailsActivity merchantsDetailsActivity) {
        activity = merchantsDetailsActivity;
    }

    @Override
    public final void onDismiss() {
        activity.popupStatusLayout.setBackgroundDrawable(null);
    }
}
