/*
 * Handles the cancel button of the download progress dialog by undoing an in-progress download. It
 * interrupts and forgets the AppUpdater's download thread, closes the output stream that thread
 * writes into, deletes the partial file at dirPath/fileName, then dismisses the dialog and shows a
 * short toast.
 */
package com.tools;

import android.content.DialogInterface;

import java.io.File;
import java.io.IOException;

/**
 * @Description: 下载取消的监听器
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener{
	/**所属的更新器对象*/
	final AppUpdater task;
	/**下载文件的本地路径*/
	final String dirPath;
	/**下载文件的文件名*/
	final String fileName;
	
	DownloadCancelListener(AppUpdater task,String dirPath,String fileName){
		this.task = task;
		this.dirPath = dirPath;
		this.fileName = fileName;
	}
	
	/**
	 * 功能描述：取消下载后，要删除多余的文件等操作
	 * @param dialog
	 * @param which
	 */ 
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(task.downloadTask != null){
			task.downloadTask.interrupt();
			// Cleared so that a later check of task.downloadTask sees no running download.
			task.downloadTask = null;
		}
		if(task.outputStream != null){
			try {
				task.outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		File downloadFile = new File(dirPath + "/" + fileName);
		if(downloadFile.exists()){
			downloadFile.delete();
		}
		task.progressDialog.cancel();
		new MyToast(task.context, "已取消下载", 1000);
	}

}
