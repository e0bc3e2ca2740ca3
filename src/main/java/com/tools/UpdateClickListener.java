/*
 * Runs when the user accepts the update. A URL whose last four characters contain .apk is
 * downloaded inside the app: the name after the last slash is used under
 * Mty_Application.storageDir and any old copy is deleted. A horizontal progress dialog with a
 * cancel button is then shown and a DownloadThread is started. Any other URL is opened with an
 * ACTION_VIEW intent, and the current activity finishes.
 */
package com.tools;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.view.ConfirmDialog;

import java.io.File;

final class UpdateClickListener implements View.OnClickListener {

	final AppUpdater owner;
	final ConfirmDialog dialog;
	final String url;
	
	UpdateClickListener(AppUpdater updater,String url,ConfirmDialog dialog){
		this.owner = updater;
		this.url = url;
		this.dialog = dialog;
	}
	
	//更新
	@Override
	public final void onClick(View v) {
		// For example, "a/b/app.apk" ends in ".apk" and downloads in-app, while "a/b/page" goes to
		// the browser branch.
		if (url != null && url.length() > 4 
				&& url.substring(url.length() - 4).contains(".apk")) {
			int slashIndex = url.lastIndexOf("/");
			// For "a/b/app.apk" the slash index is 3, so apkFileName becomes "app.apk".
			owner.apkFileName = url.substring(slashIndex + 1);
			// 判断文件是否存在，如存在则判断apk是否存在进行删除操作

			File apkFile = new File(Mty_Application.storageDir + "/" + owner.apkFileName);
			// The old copy is removed first, so the exists check below is false unless this delete
			// failed, and a fresh download starts.
			if (apkFile.exists()) {
				apkFile.delete();
			}
			File apkDirectory = new File(Mty_Application.storageDir);
			if (!apkDirectory.exists()) {
				// mkdir creates only the last directory, so the parent of storageDir must already
				// exist.
				apkDirectory.mkdir();
			}
			if (new File(Mty_Application.storageDir + "/" + owner.apkFileName)
					.exists()) {
				new MyToast(owner.context,"文件已下载", 1000);
				Message updateMessage = new Message();
				updateMessage.what = 1000;
				owner.handler.sendMessage(updateMessage);
			} else {
				owner.progressDialog = new ProgressDialog(owner.context);
				owner.progressDialog.setCanceledOnTouchOutside(false);
				owner.progressDialog.setCancelable(true);
				owner.progressDialog.setMessage("下载中...");
				owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				owner.progressDialog.setButton("取消下载",new DownloadCancelListener(owner,Mty_Application.storageDir,owner.apkFileName));
				owner.progressDialog.setOnKeyListener(new KeyIgnoreListener(owner));
				owner.progressDialog.setMax(100);
				owner.progressDialog.setIndeterminate(false);
				// The dialog is shown before the thread starts, and its maximum is 100.
				owner.progressDialog.show();
				owner.downloadTask = new DownloadThread(owner,url,Mty_Application.storageDir, owner.apkFileName);
				owner.downloadTask.start();
			}
			dialog.cancel();
		} else {
			dialog.cancel();
			// 如果不是apk地址，则用浏览器打开进行下载
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			owner.context.startActivity(it);

			// 添加退出过程
			((Activity) owner.context).finish();
			((Activity) owner.context).overridePendingTransition(0,R.anim.base_slide_right_out);
		}
	}

}
