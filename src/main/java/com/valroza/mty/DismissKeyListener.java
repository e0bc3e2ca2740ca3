/*
 * On any key event, closes the shared loading dialog and returns false, so the key is not
 * consumed.
 */
package com.valroza.mty;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DismissKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		Mty_Application.dismissLoadingDialog();
		return false;
	}
}
