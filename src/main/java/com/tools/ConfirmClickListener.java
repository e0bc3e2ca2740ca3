/*
 * Positive-button listener for the DateTimePicker dialog. It hands the last formatted selectedDate
 * to the picker's callback.
 */
package com.tools;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener{

	final DateTimePicker owner;
	ConfirmClickListener(DateTimePicker picker){
		owner = picker;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// callback is null until setDateCallback runs, so it must be set before the user confirms.
		owner.callback.onDateSelected(owner.selectedDate);
		
	}

}
