/*
 * Updates the login screen while an update APK downloads. Code 425 moves the progress dialog to
 * message.arg1. Codes 426, 427 and 428 close the dialog and then send message 1000 to
 * startHandler; 426 also starts installing the file, and 427 and 428 show a toast instead.
 */
package com.valroza.mty.activitys;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;
import com.tools.MyToast;

final class DownloadHandler extends Handler {

    final LoginActivity activity;

    DownloadHandler(LoginActivity a) {
        activity = a;
    }
    
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 425:
                // arg1 carries the current progress value for the dialog.
                activity.progressDialog.setProgress(message.arg1);
                break;

            case 426:
                activity.progressDialog.cancel();
                // The APK path is storageDir plus "/" plus apkFileName as the file name.
                CommonUtils.installApk(activity.context,
                        Mty_Application.storageDir + "/" + activity.apkFileName);
                // This is the same follow-up message the failure branches below send, so every
                // finished download ends on the same next step.
                activity.startHandler.sendEmptyMessage(1000);
                break;
                
            case 427:
                Mty_Application.debugLog();
                activity.progressDialog.cancel();
                new MyToast(activity.context, "下载失败", 0);
                activity.startHandler.sendEmptyMessage(1000);
                break;
            case 428:
                activity.progressDialog.cancel();
                new MyToast(activity.context, "存储空间不足", 0);
                activity.startHandler.sendEmptyMessage(1000);
                break;
            default:
                break;
        }
    }

}
