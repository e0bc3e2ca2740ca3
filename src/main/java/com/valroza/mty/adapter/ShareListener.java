/*
 * Reports a platform share's outcome with a short toast and, on success, adds one to the share
 * count of the article at the captured position before refreshing the list.
 */
package com.valroza.mty.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valroza.mty.model.Article;
import com.tools.MyToast;

import java.util.HashMap;

final class ShareListener implements PlatformActionListener {
    final CommunityAdapter adapter;
    final int position;

    ShareListener(CommunityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCancel(Platform platform, int action) {
        new MyToast(adapter.context, "取消分享", 1000);
    }

    @Override
    public final void onComplete(Platform platform, int action, HashMap result) {
        new MyToast(adapter.context, "分享成功", 1000);
        ((Article) adapter.items.get(position)).setTranspondNum(((Article) adapter.items.get(position)).getTranspondNum() + 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(Platform platform, int action, Throwable throwable) {
        new MyToast(adapter.context, "分享失败", 1000);
    }
}
