/*
 * When the avatar popup closes, removes the background drawable from the activity's
 * popupStatusLayout.
 */
package com.valroza.mty.activitys.user;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener {

	final UserEditInfoActivity activity;

	PopupDismissListener(UserEditInfoActivity usereditinfoactivity) {
		super();
		activity = usereditinfoactivity;
	}

	public void onDismiss() {
		activity.popupStatusLayout.setBackgroundDrawable(null);

	}
}
