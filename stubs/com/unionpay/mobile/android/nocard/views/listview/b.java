// Stand-in for part of the UnionPay SDK's list UI: the click listener of a whole row in the list
// a, which reports the row's position to the list's listener.
package com.unionpay.mobile.android.nocard.views.listview;

import android.view.View;

final class b implements View.OnClickListener {
	private final a list;

	b(a list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		a.access$4100(list, view);
	}
}
