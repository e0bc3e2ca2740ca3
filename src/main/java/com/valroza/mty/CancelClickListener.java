/*
 * Dialog button handler that re-requests user info without a handler to notify.
 */
package com.valroza.mty;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Mty_Application.requestUserInfo(null, 0);
	}	
}
