/*
 * On every touch event, checks the stored view as a RadioButton, notifies the RadioGroup and
 * returns true, so the view's own touch handling is skipped.
 */
package com.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

/**
 * 
 * OnTouch监听器
 * 
 */
final class RadioGroupTouchListener implements View.OnTouchListener {
	final RadioGroup group;
	final View view;

	/**
	 * The view must be a RadioButton, or the casts in onTouch throw ClassCastException.
	 */
	RadioGroupTouchListener(RadioGroup group, View view) {
		this.group = group;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((RadioButton) this.view).setChecked(true);

		this.group.onCheckedChanged((RadioButton) this.view);

		if (this.group.changeListener != null)
			this.view.getId();
		return true;
	}
}
