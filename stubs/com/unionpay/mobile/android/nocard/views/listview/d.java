// Stand-in for part of the UnionPay SDK's list UI: one row of the list a. From left to right an
// optional icon, the row's text, and an optional action icon whose clicks go to the listener
// given with a(c); the second drawable is the row's background.
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class d extends LinearLayout {
	private final TextView text;
	private final ImageView action;

	d(Context context, Drawable icon, Drawable background, Drawable actionIcon) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		if (background != null) {
			setBackgroundDrawable(background);
		}
		if (icon != null) {
			ImageView iconView = new ImageView(context);
			iconView.setImageDrawable(icon);
			addView(iconView);
		}
		text = new TextView(context);
		addView(text, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		action = new ImageView(context);
		action.setImageDrawable(actionIcon);
		action.setVisibility(actionIcon == null ? View.GONE : View.VISIBLE);
		addView(action);
	}

	void a(String value) {
		text.setText(value);
	}

	void a(c listener) {
		action.setOnClickListener(listener);
	}

	void a(int row) {
	}
}
