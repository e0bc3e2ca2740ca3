/*
 * Receives the recommend-list response for RecommendFragment. A 200 result adds the parsed banners
 * to recommendList and hands the redraw to the fragment's handler. The list is cleared first when
 * refreshState is -1. Other results, or an exception, end the refresh and show a failure message.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;
import android.view.View;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class RecommendDataCallback implements ResultCallback {
    final RecommendFragment fragment;

    /**
     * @param fragment the RecommendFragment which owns RecommendDataCallback
     */
    RecommendDataCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.daltarix.ResultCallback
    public final void onResult(Message msg) {
        try {
            int result = msg.what;
            String resultText = "推荐返回值result：" + result + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (result) {
                case 200:
                    Mty_Application.dismissLoadingDialog();
                    // refreshState -1 marks a pull-down or refresh(), whose result replaces the
                    // list. Otherwise new banners are appended.
                    if (this.fragment.refreshState == -1) {
                        this.fragment.recommendList.clear();
                    }
                    this.fragment.recommendList.addAll(JsonParser.parseBanners(msg.obj.toString()));
                    if (this.fragment.recommendList.size() == 0) {
                        this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                        this.fragment.tipsTextView.setText("暂无数据");
                    }
                    // The redraw, the end of the pull animation and the reset of refreshState all
                    // happen in RecommendHandler 100 ms later.
                    this.fragment.handler.sendEmptyMessageDelayed(200, 100);
                    return;
                default:
                    this.fragment.listView.onRefreshComplete();
                    new MyToast(this.fragment.getActivity(), "暂无数据", 500);
                    this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                    this.fragment.tipsTextView.setText("加载失败");
                    Mty_Application.dismissLoadingDialog();
                    return;
            }
        } catch (Exception e) {
            Mty_Application.dismissLoadingDialog();
            this.fragment.listView.onRefreshComplete();
            // A parse failure after a pull-down has cleared the list reaches here with size 0. In
            // that case the failure layout shows rather than a toast.
            if (this.fragment.recommendList.size() == 0) {
                this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                this.fragment.tipsTextView.setText("加载失败");
            } else {
                new MyToast(this.fragment.getActivity(), "加载数据失败，请稍后再试", 500);
            }
            String errorText = "推荐--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
