package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Per-child layout information associated with RadioGroup.
 *
 * @attr ref android.R.styleable#RadioGroup_Layout_layout_width
 * @attr ref android.R.styleable#RadioGroup_Layout_layout_height
 */
public class RadioGroup$LayoutParams extends LinearLayout.LayoutParams {
	public RadioGroup$LayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public RadioGroup$LayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

	/**
	 * A missing layout_width or layout_height defaults to WRAP_CONTENT instead of being required,
	 * so XML may omit either.
	 */
	@Override
	protected void setBaseAttributes(TypedArray a,
			int widthAttr, int heightAttr) {
		
        if (a.hasValue(widthAttr)) {
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = WRAP_CONTENT;
        }

        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = WRAP_CONTENT;
        }
    }
}
