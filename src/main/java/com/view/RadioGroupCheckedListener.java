/*
 * Checked-change listener shared by the group's buttons. On any change it resets the previously
 * checked id through setCheckedStateForView, then stores the changed button's id as checkedId.
 */
package com.view;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 
 * 当radiobutton被选中之后，释放其他的
 * 
 */
final class RadioGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RadioGroup group;
	
	RadioGroupCheckedListener(RadioGroup group) {
		this.group = group;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// If resetting the old button fires this listener again, the flag turns that nested call
		// into a no-op, so it cannot overwrite checkedId.
		if (!this.group.checkInProgress) {
			this.group.checkInProgress = true;
			if (this.group.checkedId != View.NO_ID)
				this.group.setCheckedStateForView(this.group.checkedId);
			this.group.checkInProgress = false;

			this.group.checkedId = buttonView.getId();
		}
	}
}
