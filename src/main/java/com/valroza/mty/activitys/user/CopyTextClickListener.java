/*
 * Dialog button listener that, when pressed, copies the current text of one TextView into another.
 * The activity and both views are fixed when the listener is built.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.widget.TextView;

final class CopyTextClickListener implements
		android.content.DialogInterface.OnClickListener {

	final TextView sourceView;
	final TextView targetView;
	final UserEditInfoActivity activity;

	CopyTextClickListener(UserEditInfoActivity usereditinfoactivity,
			TextView source, TextView target) {
		super();
		activity = usereditinfoactivity;
		sourceView = source;
		targetView = target;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		String s = sourceView.getText().toString();
		targetView.setText(s);

	}
}
