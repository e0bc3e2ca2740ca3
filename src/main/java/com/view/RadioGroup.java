/*
 * A LinearLayout that records the checked RadioButton id in checkedId and passes checks to a
 * shared RadioGroupCheckedListener, with checkInProgress available to it. The constructor installs
 * its own hierarchy listener, and any outside listener is routed through that forwarder, so child
 * add and remove events always pass through the group first.
 */
package com.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：子控件中同时只有一个 RadioButton 选中
 */
public class RadioGroup extends LinearLayout {
	OnRadioGroupChangeListener changeListener;
	CompoundButton.OnCheckedChangeListener checkedChangeListener = new RadioGroupCheckedListener(this);
	boolean checkInProgress;
	int checkedId = View.NO_ID;
	private HierarchyChangeForwarder hierarchyForwarder = new HierarchyChangeForwarder(this);

	public RadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calls the super method directly, because the overridden setter below only stores the
		// outside listener on the forwarder.
		super.setOnHierarchyChangeListener(hierarchyForwarder);
	}

	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		// 外部监听器由 HierarchyChangeForwarder 转发
		hierarchyForwarder.mOnHierarchyChangeListener = listener;
	}

	/**
	 * 选中 button，取消之前选中的
	 */
	void onCheckedChanged(RadioButton button) {
		// Checking the button already recorded as checked is ignored; any other button is passed
		// to the shared listener as checked.
		if (button.getId() != checkedId) {
			checkedChangeListener.onCheckedChanged(button, true);
		}
	}

	/**
	 * 取消 id 对应按钮的选中状态
	 */
	void setCheckedStateForView(int id) {
		View view = findViewById(id);
		// An id that matches nothing, or matches a view that is not a RadioButton, changes
		// nothing.
		if (view instanceof RadioButton) {
			((RadioButton) view).setChecked(false);
		}
	}

	/**
	 * Per-child layout information associated with RadioGroup.
	 *
	 * @attr ref android.R.styleable#RadioGroup_Layout_layout_width
	 * @attr ref android.R.styleable#RadioGroup_Layout_layout_height
	 */
	public static class LayoutParams extends LinearLayout.LayoutParams {
		/**
		 * Children added without params default to wrap content in both directions.
		 */
		public LayoutParams() {
			super(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		public LayoutParams(Context c, AttributeSet attrs) {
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
}
