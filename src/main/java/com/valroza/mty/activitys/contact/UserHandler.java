/*
 * Finishes a successful page load for Contact_User_Activity. It closes the dialog, advances
 * pageNum, marks the screen idle, refreshes the adapter and stops the pull animation. For example,
 * after the first page pageNum goes from 1 to 2, so the next pull-up asks for page 2.
 */
package com.valroza.mty.activitys.contact;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

final class UserHandler extends Handler {
   final Contact_User_Activity activity;
   
   UserHandler(Contact_User_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch (msg.what) {

      case 200:
         Mty_Application.dismissLoadingDialog();
         activity.pageNum += 1;
         activity.refreshState = 0;
         activity.adapter.notifyDataSetChanged();
         activity.listView.onRefreshComplete();
         
         break;
      default:
         break;
      }
   }
}
