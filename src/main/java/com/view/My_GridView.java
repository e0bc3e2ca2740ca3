/*
 * A GridView that replaces its parent's height spec with AT_MOST at a very large bound, so it
 * measures to the height of all its rows and does not scroll on its own.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**GridView
 *
 * 此自定义gridview将高度测量模式改为AT_MOST的最大值，使其完整展开显示全部内容
 */
public class My_GridView extends GridView {

	public My_GridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public My_GridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
