// Stand-in for the UnionPay SDK's layout constants (pixels): y is a list row's height, c_3 the
// left margin of a popup's message.
package com.unionpay.mobile.android.global;

public class a {
	public static int y = 60;
	public static int c_3 = 10;
}
