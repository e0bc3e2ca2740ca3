/*
 * Any key event on the loading dialog dismisses it; returning false leaves the key unconsumed, and
 * the request is not cancelled.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class NonPaymentKeyListener implements DialogInterface.OnKeyListener {
	private final NonPaymentOrdersFragment fragment;
	NonPaymentKeyListener(NonPaymentOrdersFragment paramOrderFragment) {
		fragment = paramOrderFragment;
	}

	@Override
	public final boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
		Mty_Application.dismissLoadingDialog();
		return false;
	}

}
