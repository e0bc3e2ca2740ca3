/*
 * A ListView that measures its height with AT_MOST at a very large bound instead of the parent's
 * spec, so its height is that of all its rows together.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**列表
 * @ClassName: My_ListView
 *
 */
public class My_ListView extends ListView {

	public My_ListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// 高度按AT_MOST最大值测量，使列表完整展开
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(536870911,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
