/*
 * A bare View with only the XML inflation constructor and no drawing of its own.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 太阳视图，SunViewRefreshHandler 收到消息时重绘
 */
public class SunView extends View {

	public SunView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
