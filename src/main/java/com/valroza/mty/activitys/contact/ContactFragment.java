/*
 * Shows the community feed as a pull-to-refresh list, paged from ApiUrls.communityUrl nine items
 * per request. onCreateView builds the views and starts the first load. loadData shows the loading
 * dialog, sends the request tagged "COMMUNITYDATA" and attaches FragmentLoadCallback to it.
 * Pulling down clears items and starts again at page 1, and pulling up asks for the next page.
 * FragmentHandler handles message 200, and message 999 after a scroll-to-top on resume. onDestroy
 * cancels the tagged request and the adapter's own requests.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.adapter.CommunityAdapter;
import com.umeng.analytics.MobclickAgent;
import com.view.pulltorefresh.PullToRefreshListView;
import com.view.pulltorefresh.RefreshListener;
import com.view.pulltorefresh.RefreshMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区的主页
 * 
 */
public final class ContactFragment extends Fragment implements RefreshListener {
   private View rootView;
   PullToRefreshListView listView;
   LinearLayout noDataLayout;
   TextView tipsText;
   CommunityAdapter adapter;
   /**
    * 0 means idle. A pull-down sets it to -1 and a pull-up sets it to 1, and neither pull starts a
    * request unless it is 0.
    */
   int refreshState;
   
   List items = new ArrayList();
   /**
    * Sent to the server as "pageNum". It starts at 1 and FragmentHandler adds one on each message
    * 200; for example, after page 1 it becomes 2.
    */
   int pageNum = 1;
   private VolleyTools requestManager;
   private ImageView sendButton;

   /**
    * Static flag read in onResume. When it is set, the next resume scrolls to the top, clears the
    * flag and schedules message 999, which reloads from page 1 one second later.
    */
   public static boolean scrollToTop = false;

   @Override
   public final View onCreateView(LayoutInflater inflater,
         ViewGroup container, Bundle savedInstanceState) {
      rootView = inflater.inflate(R.layout.contact_main_layout, null);
      listView = rootView.findViewById(R.id.list_community);
      listView.setMode(RefreshMode.BOTH);
      listView.setOnRefreshListener(this);
      noDataLayout = rootView.findViewById(R.id.no_data_layout);
      tipsText = rootView.findViewById(R.id.tipsTextView);
      
      sendButton = rootView.findViewById(R.id.image_send);
      // Only user type "2" sees the send button. onResume checks again, so a changed user type is
      // picked up when the fragment comes back.
      if (!Mty_Application.userInfo.getUserType().equals("2")) {
         sendButton.setVisibility(View.INVISIBLE);
      }
      sendButton.setOnClickListener(clickListener);
      rootView.findViewById(R.id.image_top).setOnClickListener(clickListener);
      
      adapter = new CommunityAdapter(getActivity(), items);
      listView.setAdapter(adapter);
      
      //初始化ShareSDK
      ShareSDK.initSDK(this.getActivity());
      
      loadData();

      return rootView;
   }

   /**
    * 拉取数据
    */
   final void loadData() {
      Mty_Application.showLoadingDialog(getActivity(), keyListener, null);
      noDataLayout.setVisibility(View.GONE);
      // One VolleyTools instance is made here and reused for every page until onDestroy cancels
      // its requests and drops it.
      if (requestManager == null) {
         requestManager = new VolleyTools(getActivity());
      }
      HashMap map = new HashMap();
      map.put("pagesize", "9");
      map.put("pageNum", "" + pageNum);          // 页数
      requestManager.sendRequest(ApiUrls.communityUrl(), map);
      // onDestroy passes this same tag, "COMMUNITYDATA", to cancelRequests.
      requestManager.setRequestTag("COMMUNITYDATA");
      requestManager.setCallback(new FragmentLoadCallback(this));
   }
   
   Handler handler = new FragmentHandler(this);

   View.OnClickListener clickListener = new FragmentClickListener(this);

   
   @Override
   public final void onDestroy() {
      super.onDestroy();
      // 分享SDK结束时调用。
      ShareSDK.stopSDK(getActivity());
      if (requestManager != null) {
         requestManager.cancelRequests("COMMUNITYDATA");
         requestManager = null;
      }
      if (adapter != null) {
         adapter.cancelRequests();
         adapter = null;
      }
   }

   @Override
   public final void onHiddenChanged(boolean hidden) {
      String logText = "Contact_Fragment---hidden--in:"+hidden;
      Mty_Application.debugLog();
      super.onHiddenChanged(hidden);
   }
   
   DialogInterface.OnKeyListener keyListener = new FragmentDialogKeyListener(this);
   
   /**
    * 刷新
    */
   @Override
   public final void onPullDownToRefresh() {
      // Clearing items and setting pageNum back to 1 before loadData makes the reload start from
      // the first page with an empty list.
      if (refreshState == 0) {
         refreshState = -1;
         items.clear();
         pageNum = 1;
         loadData();
      }
   }
   
   /**
    * 加载更多
    */
   @Override
   public final void onPullUpToRefresh() {
      // items and pageNum are left as they are, so the request asks for the page after the last
      // one counted by FragmentHandler.
      if (refreshState == 0) {
         refreshState = 1;
         loadData();
      }
   }
   
   @Override
   public final void onPause() {
      super.onPause();
      MobclickAgent.onPageEnd("community_main"); 
   }
   
   
   /**
    * Unlike onPullDownToRefresh, this neither checks refreshState nor resets the list or page.
    */
   public final void refresh() {
      loadData();
   }
   
   
   @Override
   public final void onResume() {
      Mty_Application.debugLog();
      super.onResume();
      if (Mty_Application.userInfo.getUserType().equals("2")) { 
         sendButton.setVisibility(View.VISIBLE);
      }else{
         sendButton.setVisibility(View.INVISIBLE);
      }
      
      if (scrollToTop) {
         listView.getRefreshableView().setSelection(0);
         scrollToTop = false;
         // The one-second delay lets the list settle at row 0 before message 999 shows the pull
         // indicator and reloads.
         handler.sendEmptyMessageDelayed(999, 1000);
      }
      
      MobclickAgent.onPageStart("community_main");
   }
}
