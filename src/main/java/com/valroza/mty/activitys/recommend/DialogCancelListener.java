package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;

/**
 * Holds its MerchantsVideoItemListener but takes no action when the dialog is cancelled.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MerchantsVideoMonitorItemListener owner;

	DialogCancelListener(MerchantsVideoMonitorItemListener ownerActivity) {
		owner = ownerActivity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {

	}
}
