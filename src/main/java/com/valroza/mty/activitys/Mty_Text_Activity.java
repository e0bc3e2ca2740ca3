/*
 * Shows either the terms of service or the privacy text, read from a raw resource, in a screen
 * that can be swiped back.
 */
package com.valroza.mty.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;

/**
 * 服务条款 / 隐私条款：int extra flag，1 为服务条款，0 为隐私条款
 */
public class Mty_Text_Activity extends SwipeBackActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mty_text);
		Mty_Application.activities.add(this);
		// On KitKat and later, the status placeholder is sized to the height of the status bar.
		adjustForStatusBar(findViewById(R.id.statusLayout));
		// flag defaults to 1, so a missing extra shows the terms. Any other value, such as 0 or 2,
		// shows the privacy text.
		boolean terms = getIntent().getIntExtra("flag", 1) == 1;
		((TextView) findViewById(R.id.text_title)).setText(terms ? "服务条款" : "隐私条款");
		((TextView) findViewById(R.id.text_content)).setText(CommonUtils.readRawResourceAsString(this,
				terms ? R.raw.mty_terms : R.raw.mty_privacy));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The activity leaves the shared activity list when destroyed, which pairs with the add in
		// onCreate.
		Mty_Application.activities.remove(this);
	}

	public void Back(View view) {
		finishWithAnimation();
	}
}
