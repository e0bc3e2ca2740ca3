/*
 * Key listener for the loading dialog that closes it through Mty_Application on every key event,
 * returning false so the dialog still handles the key itself.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

class LoadingDismissKeyListener implements DialogInterface.OnKeyListener{

	final RecommendFragment fragment;
	
	LoadingDismissKeyListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Mty_Application.dismissLoadingDialog();
		return false;
	}

}
