// Stand-in for part of the UnionPay SDK's list UI: the click listener of a row's action icon,
// which reports the position of the row (the icon's ancestor that sits in the list a) to the
// list's listener.
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;
import android.view.ViewParent;

final class c implements View.OnClickListener {
	private final a.a_2 adapter;

	c(a.a_2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		View row = view;
		ViewParent parent = row.getParent();
		while (parent instanceof View && !(parent instanceof a)) {
			row = (View) parent;
			parent = row.getParent();
		}
		if (parent instanceof a) {
			a.access$4300((a) parent, row);
		}
	}
}
