/*
 * On every touch event, checks its RadioButton, notifies the RadioGroup and returns true, so the
 * button's own touch handling is skipped.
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
final class RadioButtonTouchListener implements View.OnTouchListener {
	final RadioGroup group;
	final RadioButton button;
	
	RadioButtonTouchListener(RadioGroup group, RadioButton button) {
		this.group = group;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.button.setChecked(true);

		this.group.onCheckedChanged(this.button);

		if (this.group.changeListener != null)
			this.button.getId();
		return true;
	}
}
