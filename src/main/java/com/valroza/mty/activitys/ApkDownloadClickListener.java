/*
 * Handles the confirm button of an update dialog. A URL ending in .apk is downloaded through
 * LoginActivity into Mty_Application.storageDir. Any other URL goes to the system viewer, and the
 * login screen closes with a slide-out. The file name is stored on the activity so later steps
 * work on the same file.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.view.ConfirmDialog;

import java.io.File;

final class ApkDownloadClickListener implements View.OnClickListener {
	final LoginActivity loginActivity;
	final String apkUrl;
	final ConfirmDialog confirmDialog;

	ApkDownloadClickListener(LoginActivity activity, String apkUrlStr, ConfirmDialog confirmDialog) {
		super();
		this.loginActivity = activity;
		this.apkUrl = apkUrlStr;
		this.confirmDialog = confirmDialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.apkUrl == null || this.apkUrl.length() <= 4 || !this.apkUrl.substring(this.apkUrl.length() - 4).contains(".apk")) {
			this.confirmDialog.cancel();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.apkUrl));
			this.loginActivity.startActivity(intent);
			this.loginActivity.finish();
			this.loginActivity.overridePendingTransition(0, R.anim.base_slide_right_out);
			return;
		}
		int lastSlashIndex = this.apkUrl.lastIndexOf("/");
		this.loginActivity.apkFileName = this.apkUrl.substring(lastSlashIndex + 1);
		File file = new File(Mty_Application.storageDir + "/" + this.loginActivity.apkFileName);
		if (file.exists()) {
			file.delete();
		}
		LoginActivity.downloadApk(this.loginActivity, this.loginActivity.context, this.apkUrl, Mty_Application.storageDir, this.loginActivity.apkFileName);
		this.confirmDialog.cancel();
	}
}
