/*
 * Completes a recommend load on message 200, posted by RecommendDataCallback or by a pull-up. It
 * marks the data loaded, resets refreshState to 0 so pull-down works again, redraws the list and
 * ends the refresh animation.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Handler;
import android.os.Message;

final class RecommendHandler extends Handler {
    final RecommendFragment fragment;

    RecommendHandler(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 200:
                fragment.dataLoaded = true;
                fragment.refreshState = 0;
                fragment.adapter.notifyDataSetChanged();
                fragment.listView.onRefreshComplete();
                break;
            default:
                break;
        }
    }
}
