/*
 * Applies the discovery request's result to DiscoveryFragment. On code 200 it parses the JSON body
 * into discoveryData, sets merchants and categories, fills the category strip and filters
 * merchants by the first category. Any other code shows the failure state. The success, failure
 * and exception paths all end the pull-to-refresh and dismiss the loading dialog.
 */
package com.valroza.mty.activitys.discovery;

import android.os.Message;
import android.view.View;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class DiscoveryDataCallback implements ResultCallback {

    final DiscoveryFragment fragment;

    DiscoveryDataCallback(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public final void onResult(Message message) {
        try {
            int result = message.what;
            String resultDebugStr = "发现数据返回值result：" + result + "---"
                    + message.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    Mty_Application.dismissLoadingDialog();
                    // dataLoaded is set before parsing, so it is already true if the parse below
                    // throws.
                    fragment.dataLoaded = true;
                    fragment.discoveryData = JsonParser.parseHomeData(message.obj
                            .toString());
                    fragment.merchants = fragment.discoveryData.getMerchants();
                    fragment.categories = fragment.discoveryData.getCategories();
                    fragment.categoryAdapter.setItems(fragment.categories);

                    // Position 0 selects the first category. With an empty category list, get(0)
                    // throws and control moves to the catch block below.
                    fragment.filterByCategory(0);
                    fragment.refreshView.onRefreshComplete();
                    // The no-data tip appears only when both lists are empty.
                    if (fragment.merchants.size() == 0
                            && fragment.categories.size() == 0) {
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                        fragment.tipsText.setText("暂无数据");
                    }
                    break;

                default:
                    new MyToast(fragment.getActivity(), "暂无数据", 500);
                    fragment.refreshView.onRefreshComplete();
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.tipsText.setText("加载失败");

                    Mty_Application.dismissLoadingDialog();
                    break;
            }

        } catch (Exception e) {
            // With nothing loaded, the failure message replaces the content. When data is already
            // on screen, only a toast is shown, so the earlier content stays visible.
            if (fragment.merchants.size() == 0 && fragment.categories.size() == 0) {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.tipsText.setText("加载失败");
            } else {
                new MyToast(fragment.getActivity(), "加载数据失败，请稍后再试", 500);
            }
            fragment.refreshView.onRefreshComplete();
            Mty_Application.dismissLoadingDialog();
            String errorStr = "推荐--Exception:" + e.toString();
            Mty_Application.debugLog();
        }

    }

}
