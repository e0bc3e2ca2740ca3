/*
 * A ListView with only the XML constructor, adding no behavior of its own.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可左右滑动条目的列表，SwipeListViewScrollHandler 滑动条目后重绘它
 */
public class SwipeListView extends ListView {

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
