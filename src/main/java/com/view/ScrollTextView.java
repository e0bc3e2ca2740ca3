/*
 * A TextView that reports itself as focused at all times, so a marquee can keep running without
 * the view holding real focus.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollTextView extends TextView {

	public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 确认textView当前继续滚动（跑马灯）,如果没有内容超过屏幕,滚动不会生效
	@Override
	public boolean isFocused() {
		return true;
	}
}
