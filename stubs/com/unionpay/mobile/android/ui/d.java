// Stand-in for part of the UnionPay SDK's message popup: the PopupWindow itself. a(View) builds
// it on first use from the content builder b and shows it below the anchor, the given gap
// (pixels) lower; a() gives it, or null before it was first shown.
package com.unionpay.mobile.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

final class d {
	private static final int CLOSE_ICON = 0;

	private final int gap;
	private final b builder;
	private PopupWindow window;

	d(int gap, b builder) {
		this.gap = gap;
		this.builder = builder;
	}

	PopupWindow a() {
		return window;
	}

	void a(View anchor) {
		if (window == null) {
			window = new PopupWindow(builder.a(CLOSE_ICON), ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		window.showAsDropDown(anchor, 0, gap);
	}
}
