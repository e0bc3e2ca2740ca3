/*
 * Reacts to camera events posted for MerchantsVideoActivity, reading the code from the message's
 * "event" extra. Code 266 closes the loading dialog and shows an alert: the camera can't be
 * reached, and the phone must join the camera's wifi hotspot. Code 274 with a positive "data"
 * value opens VideoPlayerActivity.
 */
package com.valroza.mty.activitys.recommend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

final class MerchantsVideoHandler extends Handler {
	final MerchantsVideoActivity owner;

	MerchantsVideoHandler(MerchantsVideoActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		String logText = "Event = " + msg.getData().getInt("event");
		Mty_Application.debugLog();
		switch (msg.getData().getInt("event")) {
		default:
			Mty_Application.debugLog();
			break;
		case 266:
			owner.loadingDialog.dismiss();
			AlertDialog dialog = new AlertDialog.Builder(
					owner.context)
					.setTitle("提示信息")
					.setMessage("无法连接到摄像头，请确保手机已经连接到摄像头所在的wifi热点")
					.setNegativeButton("知道了",
							new VideoDialogClickListener(MerchantsVideoHandler.this))
					.create();
			// A touch outside the alert does not close it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			break;
		case 260:
		case 261:
		case 262:
		case 265:
		case 268:
			break;
		case 274:
			if (msg.getData().getInt("data") > 0) {
				owner.loadingDialog.dismiss();
				Intent intent = new Intent();
				intent.setClass(owner.getApplicationContext(),
						VideoPlayerActivity.class);
				owner.startActivity(intent);
			}
			break;
		}
	}
}
