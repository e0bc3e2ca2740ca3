// Stand-in for part of the UnionPay SDK's message popup: the close icon's click listener, which
// dismisses the popup a.
package com.unionpay.mobile.android.ui;

import android.view.View;

final class c implements View.OnClickListener {
	private final a popup;

	c(a popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		popup.a();
	}
}
