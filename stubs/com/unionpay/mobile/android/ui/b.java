// Stand-in for part of the UnionPay SDK's message popup: builds the popup's content for the
// popup a, with the SDK picture id used for its close icon.
package com.unionpay.mobile.android.ui;

import android.view.View;

final class b {
	private final a popup;

	b(a popup) {
		this.popup = popup;
	}

	View a(int closeIconId) {
		return a.access$2500(popup, closeIconId);
	}
}
