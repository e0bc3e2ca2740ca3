/*
 * Turns the download thread's message codes into UI actions: 425 sets the progress bar to arg1,
 * 426 closes the dialog and installs the APK from the storage directory, 427 and 428 close the
 * dialog and show a failure or low-space toast.
 */
package com.tools;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

/**
 * @Description: 更新操作的消息处理器
 */
final class DownloadHandler extends Handler{

	/**所属的更新器对象*/
	final AppUpdater task;

	DownloadHandler(AppUpdater task){
		this.task = task;
	}
	
	/**
	 * @param msg
	 */ 
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 425: // 刷新进度条
			task.progressDialog.setProgress(msg.arg1);
			break;
		case 426: // 下载成功
			task.progressDialog.cancel();
			CommonUtils.installApk(task.context,Mty_Application.storageDir + "/" + task.apkFileName);
			 break;
		case 427: // 下载失败
			Mty_Application.debugLog();
			task.progressDialog.cancel();
			new MyToast(task.context, "下载失败", 1000);
			break;
		case 428: // 存储空间不足
			task.progressDialog.cancel();
			new MyToast(task.context, "存储空间不足", 1000);
			break;
		}
	}	
}
