/*
 * Applies load results and the delayed reload to ContactFragment. Message 200 refreshes the
 * adapter, ends the pull animation and advances pageNum, so the next pull-up asks for the
 * following page. Message 999 is scheduled by ContactFragment.onResume after a scroll-to-top.
 */
package com.valroza.mty.activitys.contact;

import android.os.Handler;
import android.os.Message;

final class FragmentHandler extends Handler {
   final ContactFragment fragment;
   
   FragmentHandler(ContactFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void handleMessage(Message msg) {
      switch (msg.what) {

      case 200:
         fragment.adapter.notifyDataSetChanged();
         fragment.listView.onRefreshComplete();
         fragment.pageNum += 1;
         break;
      // Message 999 shows the pull indicator first, then runs the same reset-and-reload as
      // onPullDownToRefresh, but only if idle.
      case 999:
         // The pull indicator is shown even when refreshState is not 0 and no reload starts.
         fragment.listView.setRefreshing();
         if (fragment.refreshState == 0) {
            fragment.refreshState = -1;
            fragment.items.clear();
            fragment.pageNum = 1;
            fragment.loadData();
         }
         
         break;
      default:
         break;
      }
   }
}
