/*
 * Handles the result of a contact-list page load for ContactFragment. It dismisses the loading
 * dialog and clears the refresh flag. On a 200 result it parses articles and appends them to the
 * fragment's items, then signals the fragment's handler. An empty page gets an empty-state layout
 * or a toast, depending on whether items were already loaded. Any other result, or a thrown
 * exception, ends the pull-to-refresh and shows a failure in the same two ways.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;
import android.view.View;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

import java.util.List;

/** 加载列表返回回调 */
final class FragmentLoadCallback implements ResultCallback {
    final  ContactFragment fragment;

    FragmentLoadCallback(ContactFragment cf) {
        this.fragment = cf;
    }

    @Override
    public final void onResult(Message msg) {
        Mty_Application.dismissLoadingDialog();
        try {
            int result = msg.what;
            // Reset before parsing, so a parse failure later in this block still leaves the flag
            // cleared.
            fragment.refreshState = 0;
            String log = "社区返回值result：" + result + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200: {
                    List list = JsonParser.parseArticles(msg.obj.toString());
                    // An empty page means one of two things. If items are still empty, there is no
                    // data at all and the empty-state text is shown. If items are already loaded,
                    // paging has reached its end and only a toast appears.
                    if (list.size() == 0) {
                        if (fragment.items.size() == 0) {
                            fragment.listView.onRefreshComplete();
                            fragment.noDataLayout.setVisibility(View.VISIBLE);
                            fragment.tipsText.setText("暂无数据");
                        } else {
                            fragment.listView.onRefreshComplete();
                            new MyToast(fragment.getActivity(), "没有更多数据了", 500);
                        }
                    } else {
                        // Items are appended rather than replaced, and the redraw is handed to the
                        // fragment's handler through message 200.
                        fragment.items.addAll(list);
                        fragment.handler.sendEmptyMessage(200);
                    }
                    break;
                }
                default: {
                    fragment.listView.onRefreshComplete();
                    if (fragment.items.size() == 0) {
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                        fragment.tipsText.setText("加载失败");
                    } else {
                        new MyToast(fragment.getActivity(), "加载数据失败，请稍后再试", 500);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            String log = "社区--Exception:" + e.toString();
            Mty_Application.debugLog();
            fragment.listView.onRefreshComplete();
            if (fragment.items.size() == 0) {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.tipsText.setText("加载失败");
            } else {
                new MyToast(fragment.getActivity(), "加载数据失败，请稍后再试", 500);
            }
        }
    }
}
