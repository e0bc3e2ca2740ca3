/*
 * Date picker callback that writes the selected date string directly into the edit screen's
 * birthday view.
 */
package com.valroza.mty.activitys.user;

import com.tools.DateSelectedCallback;

final class EditInfoTextCallback implements DateSelectedCallback {
	final UserEditInfoActivity activity;

	EditInfoTextCallback(UserEditInfoActivity usereditinfoactivity) {
		super();
		activity = usereditinfoactivity;
	}

	public void onDateSelected(String s) {

		activity.birthdayView.setText(s);
	}
}
