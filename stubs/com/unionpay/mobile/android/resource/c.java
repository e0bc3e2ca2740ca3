// Stand-in for the UnionPay SDK's store of its own pictures. The SDK's pictures are not shipped
// here, so every lookup gives null and the callers fall back to their platform icons.
package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class c {
	private static c instance;

	public static synchronized c a(Context context) {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	public Drawable a(int id) {
		return null;
	}
}
