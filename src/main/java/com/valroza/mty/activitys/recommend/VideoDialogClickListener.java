/*
 * Button listener for MerchantsVideoHandler's camera alert. It does nothing, so pressing the
 * button only closes the dialog, as alert buttons do.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;

final class VideoDialogClickListener implements DialogInterface.OnClickListener {
    final MerchantsVideoHandler owner;

    VideoDialogClickListener(MerchantsVideoHandler ownerHandler) {
        owner = ownerHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
