// Stand-in for the Mob tools "fake activity": a page that ShareSDK's share panel shows over the
// current screen without a real Activity. Here show() keeps the context, runs onCreate() and
// shows the content view set there in a full-screen dialog; finish() closes it.
package com.mob.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public class FakeActivity {
	private Context context;
	private Dialog dialog;

	public void show(Context context, Intent intent) {
		this.context = context;
		// The intent is ignored; the dialog exists before onCreate, which setContentView needs.
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		onCreate();
		dialog.show();
	}

	public void onCreate() {
	}

	public Context getContext() {
		return context;
	}

	public void setContentView(View view) {
		dialog.setContentView(view);
	}

	public void finish() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
