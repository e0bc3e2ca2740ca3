package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;

/**
 * Holds its MerchantsVideoMonitorItemListener but takes no action when the dialog is cancelled.
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final MerchantsVideoMonitorItemListener owner;

	DialogCancelListener(MerchantsVideoMonitorItemListener ownerListener) {
		owner = ownerListener;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {

	}
}
