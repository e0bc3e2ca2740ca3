/*
 * Click listener for MerchantsDetailsActivity that closes the ConfirmDialog it was built with when
 * the view it is attached to is clicked.
 */
package com.valroza.mty.activitys.recommend;

import android.view.View;

import com.view.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener{

	final MerchantsDetailsActivity activity;
	final ConfirmDialog dialog;
	
	DialogDismissClickListener(MerchantsDetailsActivity activity, ConfirmDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
