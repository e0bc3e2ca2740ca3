/*
 * Key listener for the merchant page's loading dialog that closes it through Mty_Application on
 * every key event, returning false so the key is still processed.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

class MerchantsKeyListener implements DialogInterface.OnKeyListener{

	final MerchantsDetailsActivity activity;
	
	MerchantsKeyListener(MerchantsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Mty_Application.dismissLoadingDialog();
		return false;
	}

}
