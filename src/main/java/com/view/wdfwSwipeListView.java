/*
 * A ListView with only the XML constructor and no behavior of its own.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可左右滑动条目的列表，WdfwSwipeScrollHandler 滑动条目后重绘它
 */
public class wdfwSwipeListView extends ListView {

	public wdfwSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
