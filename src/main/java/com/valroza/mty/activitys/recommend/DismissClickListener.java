/*
 * Negative-button listener for the camera alert that VlcEventHandler shows; the onClick body is
 * empty, and AlertDialog closes itself after a button press.
 */
package com.valroza.mty.activitys.recommend;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener{

	final VlcEventHandler handler;
	
	DismissClickListener(VlcEventHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
