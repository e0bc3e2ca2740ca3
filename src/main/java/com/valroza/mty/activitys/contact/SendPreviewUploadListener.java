/*
 * Handles the upload response for Contact_Send_Preview_Activity. Status 200 passes control to the
 * activity's handler as message 200. Any other status, or an exception while reading the message,
 * shows a "上传失败" toast and closes the loading dialog.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class SendPreviewUploadListener implements ResultCallback {
   final Contact_Send_Preview_Activity activity;
   
   SendPreviewUploadListener(Contact_Send_Preview_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onResult(Message msg) {
      try {
      int state = msg.what;
      String result = msg.obj.toString();
      String logText = "发布返回值result："+state+"---"+result;
      Mty_Application.debugLog();
      switch (state) {
      
      case 200:
         // 上传成功
         activity.handler.sendEmptyMessage(200);
         break;
      default:
         new MyToast(activity.context, "上传失败",500);
         Mty_Application.dismissLoadingDialog();
         break;
      }
   } catch (Exception e) {
      String logText = "推荐--Exception:"+e.toString();
      Mty_Application.debugLog();
      new MyToast(activity.context, "上传失败",500);
      Mty_Application.dismissLoadingDialog();
   }
   }
}
