/*
 * Receives AppUpdater's messages on the handler's thread. Code 1001 builds the non-cancelable
 * update dialog from the saved note and URL, with accept wired to UpdateClickListener and decline
 * to ForceUpdateClickListener. Code 1000 shows the already-latest toast. Code 200 dismisses the
 * loading dialog and confirms the cache clear. Other codes are ignored.
 */
package com.tools;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.view.ConfirmDialog;

final class UpdateHandler extends Handler {

	final AppUpdater owner;
	
	UpdateHandler(AppUpdater updater){
		this.owner = updater;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		ConfirmDialog dialog;
		switch (msg.what) {
		case 1001:// 升级
			dialog = new ConfirmDialog(owner.context, "版本更新", owner.updateNote);
			dialog.setCancelable(false);
			dialog.setOnSureClickListener(new UpdateClickListener(owner,owner.downloadUrl, dialog));
			dialog.setOnCancelClickListener(new ForceUpdateClickListener(owner, dialog));
			dialog.show();
			break;
		case 1000:// 已经最新版本
			new MyToast(owner.context,"已经是最新版本了呢~", 500);
			break;
		case 200:// 清除缓存
			Mty_Application.dismissLoadingDialog();
			new MyToast(owner.context,"缓存数据已成功清除", 500);
			break;
		default:
			break;
		}
	}

}
