// Stand-in for the UnionPay SDK's list item model: the item's text and its type (0 = plain).
package com.unionpay.mobile.android.model;

public class c {
	private final String text;
	private final int type;

	public c(String text, int type) {
		this.text = text;
		this.type = type;
	}

	public String c() {
		return text;
	}

	public int d() {
		return type;
	}
}
