/*
 * Dialog button handler that re-requests user info, then opens the login screen with a slide-in
 * transition.
 */
package com.valroza.mty;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.valroza.mty.activitys.user.UserLoginActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
	
	final Context context;
	
	LoginClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Mty_Application.requestUserInfo(null, 0);
		Intent intent = new Intent(context, UserLoginActivity.class);
		context.startActivity(intent);
		// The cast requires the context passed in to be an Activity; any other context throws
		// ClassCastException here.
		Activity activity = (Activity) context;
		activity.overridePendingTransition(R.anim.base_slide_right_in,
				R.anim.base_slide_remain);
	}
}
