/*
 * Handles the decline button of the update dialog. A saved action of force exits the whole
 * process, and unforce only cancels the dialog. Any other value leaves the dialog open.
 */
package com.tools;

import android.view.View;

import com.view.ConfirmDialog;

final class ForceUpdateClickListener implements View.OnClickListener {

	final AppUpdater owner;
	final ConfirmDialog dialog;
	ForceUpdateClickListener (AppUpdater updater,ConfirmDialog dialog){
		this.owner = updater;
		this.dialog = dialog;
	}
	
	//不更新
	@Override
	public final void onClick(View v) {
		if(owner.updateAction.equals("force")){
			System.exit(0);
		}else if (owner.updateAction.equals("unforce")) {
			dialog.cancel();
		}
	}

}
