/*
 * Serves as the cancel listener for the loading dialog that MerchantsVideoPlayItemListener shows;
 * onCancel is empty, so cancelling only closes that dialog.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;

final class MerchantsVideoPlayCancelListener implements DialogInterface.OnCancelListener {
    final MerchantsVideoPlayItemListener parent;

    MerchantsVideoPlayCancelListener(MerchantsVideoPlayItemListener merchantsVideoPlayItemListener) {
        parent = merchantsVideoPlayItemListener;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
