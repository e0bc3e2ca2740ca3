/*
 * Holds the state of one update prompt. The update fields are read from
 * Mty_Application.versionPrefs when the object is built. The constructor then posts code 1001 to
 * UpdateHandler when a download URL is saved, or 1000 when forceCheck is true. UpdateClickListener
 * and ForceUpdateClickListener read and fill these package fields. sendDownloadMessage forwards
 * what/arg1 pairs to the DownloadHandler.
 */
package com.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

import java.io.FileOutputStream;

public final class AppUpdater {
	String updateFlag = Mty_Application.versionPrefs.getString("update", "");//版本更新状态
	String downloadUrl = Mty_Application.versionPrefs.getString("url", "");//下载更新地址
	String updateAction = Mty_Application.versionPrefs.getString("action", "");//版本更新动作 （强制force，可选unforce）
	String updateNote = Mty_Application.versionPrefs.getString("explan", "");//版本更新说明
	
	
	/**
	 * Built on the constructing thread's looper. The messages are queued, so the dialog or toast
	 * appears only after the constructor returns.
	 */
	Handler handler = new UpdateHandler(this);
	

	String apkFileName = "";
	ProgressDialog progressDialog = null;
	DownloadThread downloadTask = null;
	FileOutputStream outputStream = null;
	Handler uiHandler = new DownloadHandler(this);
	
	Context context;
	 private Boolean forceUpdate;
	
	public  AppUpdater (Context context,Boolean forceCheck){
		this.context = context;
		forceUpdate = forceCheck;
		// Field initializers have already run here, so downloadUrl holds the saved value. With no
		// URL and forceCheck false, nothing is posted at all.
		if (downloadUrl != null && !downloadUrl.equals("")) {
			Message updateMessage = new Message();
			updateMessage.what = 1001;
			handler.sendMessage(updateMessage);
		} else {
			if(forceUpdate){
				Message updateMessage = new Message();
				updateMessage.what = 1000;
				handler.sendMessage(updateMessage);
			}
		}
	}
	
	// 向下载界面的Handler发送消息
	void sendDownloadMessage(int what, int value) {
		Message downloadMessage = Message.obtain();
		downloadMessage.what = what;
		downloadMessage.arg1 = value;
		uiHandler.sendMessage(downloadMessage);
	}

}
