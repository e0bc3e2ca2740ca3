/*
 * Returns false for every key, so no key event on the dialog is consumed and the dialog's default
 * key handling still applies.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class IgnoreKeyListener implements DialogInterface.OnKeyListener {
	final LoginActivity activity;

	IgnoreKeyListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		return false;
	}
}
