// Stand-in for the UnionPay SDK's drawable helper: plain colour row backgrounds and a
// pressed/normal pair.
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class d {

	/** A row background, normal (true) or pressed (false) colour. */
	public static Drawable a(boolean normal) {
		return b(normal ? 0xfff3f9fd : 0xff3f9fdf, 15);
	}

	/** The corner bits are not drawn: a plain colour. */
	public static Drawable b(int color, int corners) {
		return new ColorDrawable(color);
	}

	public static Drawable a(Drawable normal, Drawable pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[0], normal);
		return drawable;
	}
}
