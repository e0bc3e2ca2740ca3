// Stand-in for the UnionPay SDK's drawable helper: flat row backgrounds with rounded corners
// (corner bits 1 top-left, 2 top-right, 4 bottom-right, 8 bottom-left) and a pressed/normal pair.
package com.unionpay.mobile.android.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class d {
	private static final float RADIUS = 10f;

	/** A lone row: all corners rounded, normal (true) or pressed (false) colour. */
	public static Drawable a(boolean normal) {
		return b(normal ? 0xfff3f9fd : 0xff3f9fdf, 15);
	}

	public static Drawable b(int color, int corners) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		float topLeft = (corners & 1) != 0 ? RADIUS : 0f;
		float topRight = (corners & 2) != 0 ? RADIUS : 0f;
		float bottomRight = (corners & 4) != 0 ? RADIUS : 0f;
		float bottomLeft = (corners & 8) != 0 ? RADIUS : 0f;
		drawable.setCornerRadii(new float[] { topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
				bottomLeft, bottomLeft });
		return drawable;
	}

	public static Drawable a(Drawable normal, Drawable pressed) {
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		drawable.addState(new int[0], normal);
		return drawable;
	}
}
