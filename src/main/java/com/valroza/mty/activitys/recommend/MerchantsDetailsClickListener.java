/*
 * Holds the MerchantsDetailsActivity passed in at construction as a click listener, but onClick
 * has an empty body, so a click changes nothing.
 */
package com.valroza.mty.activitys.recommend;

import android.view.View;

final class MerchantsDetailsClickListener implements View.OnClickListener {
    final MerchantsDetailsActivity activity;

    MerchantsDetailsClickListener(MerchantsDetailsActivity merchantsDetailsActivity) {
        activity = merchantsDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
