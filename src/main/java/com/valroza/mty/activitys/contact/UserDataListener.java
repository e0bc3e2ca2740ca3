/*
 * Handles one page of a user's posts for Contact_User_Activity. It first closes the loading dialog
 * and sets refreshState back to 0, so a new pull can start however this response turns out. A 200
 * response is parsed into articles. A non-empty page is appended to items and handed to
 * UserHandler as message 200. A non-200 status or an exception ends the pull. It shows "加载失败" in
 * the empty layout if nothing is loaded yet, or a toast if earlier pages are already shown.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;
import android.view.View;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

import java.util.List;

final class UserDataListener implements ResultCallback {
   
   final Contact_User_Activity activity;
   
   UserDataListener(Contact_User_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onResult(Message msg) {
      Mty_Application.dismissLoadingDialog();
      // refreshState is reset before parsing, so even an exception leaves the screen able to start
      // another pull.
      activity.refreshState = 0;
      try {
         int state = msg.what;
         String result = msg.obj.toString();
         String logText = "社区返回值result："+state+"---"+result;
         Mty_Application.debugLog();
         List datas;
         switch (state) {
         
         case 200:
            datas = JsonParser.parseArticles(result);
            // An empty page ends the pull. With nothing shown yet it brings up the "暂无数据"
            // layout; after earlier pages it toasts that there is no more data.
            if (datas.size() == 0) {
               if (activity.items.size() ==0) {
                  activity.listView.onRefreshComplete();
                  activity.noDataLayout.setVisibility(View.VISIBLE);
                  activity.tipsText.setText("暂无数据");
               }else{
                  activity.listView.onRefreshComplete();
                  new MyToast(activity.context, "没有更多数据了",500);
               }
            }else{
               // pageNum is not changed here; UserHandler advances it when it handles message 200.
               activity.items.addAll(datas);
               activity.handler.sendEmptyMessage(200);
            }
            break;
         default:
            // The pull animation is stopped before choosing between the empty layout and the
            // toast, so both branches end the pull.
            activity.listView.onRefreshComplete();
            if (activity.items.size() ==0) {
               activity.noDataLayout.setVisibility(View.VISIBLE);
               activity.tipsText.setText("加载失败");
            }else{
               new MyToast(activity.context, "加载数据失败，请稍后再试", 500);
            }
            
            break;
         }
      } catch (Exception e) {
         String logText = "社区--Exception:"+e.toString();
         Mty_Application.debugLog();
         // Same handling as a non-200 status, so a response that cannot be parsed on page 1 shows
         // "加载失败" rather than an empty list.
         activity.listView.onRefreshComplete();
         if (activity.items.size() ==0) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.tipsText.setText("加载失败");
         }else{
            new MyToast(activity.context, "加载数据失败，请稍后再试", 500);
         }
      }
   }
}
