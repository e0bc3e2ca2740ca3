/*
 * Negative-button listener for the DateTimePicker dialog. It does nothing, so the button only
 * closes the dialog.
 */
package com.tools;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener{

	final DateTimePicker owner;
	CancelClickListener(DateTimePicker picker){
		this.owner = picker;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		
	}

}
