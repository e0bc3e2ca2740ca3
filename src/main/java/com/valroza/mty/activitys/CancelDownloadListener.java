/*
 * Cancels an APK download when the dialog button is pressed. It interrupts the activity's
 * downloadTask and resets state through LoginActivity. It then closes the shared output stream,
 * deletes the partial file, dismisses the progress dialog and shows a cancellation toast.
 */
package com.valroza.mty.activitys;

import android.content.Context;
import android.content.DialogInterface;

import com.tools.MyToast;

import java.io.File;
import java.io.IOException;

final class CancelDownloadListener implements DialogInterface.OnClickListener {
	final LoginActivity activity;
	final String dirPath;
	final String fileName;
	final Context context;

	CancelDownloadListener(LoginActivity loginActivity, String dirPath, String apkFileName, Context ctx) {
		super();
		this.activity = loginActivity;
		this.dirPath = dirPath;
		this.fileName = apkFileName;
		this.context = ctx;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (this.activity.downloadTask != null) {
			this.activity.downloadTask.interrupt();
			LoginActivity.resetDownloadState(this.activity);
		}
		// This is the same stream the download thread writes to. Closing it makes that thread's
		// next write throw, which sends the thread into its own catch block.
		if (this.activity.outputStream != null) {
			try {
				this.activity.outputStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		File file = new File(this.dirPath + "/" + this.fileName);
		if (file.exists()) {
			file.delete();
		}
		this.activity.progressDialog.cancel();
		new MyToast(this.context, "已取消下载", 0);
	}
}
