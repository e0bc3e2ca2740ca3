/*
 * Receives the outcome of a share started by ShareResponseHandler and shows a toast for cancel,
 * success or failure. Only success changes data: it adds one to the transpond count of the Article
 * at the stored position, redraws the list and raises ContactFragment.scrollToTop.
 */
package com.valroza.mty.adapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valroza.mty.activitys.contact.ContactFragment;
import com.valroza.mty.model.Article;
import com.tools.MyToast;

import java.util.HashMap;

final class ShareActionListener implements PlatformActionListener {
    final ContactListAdapter adapter;
    /**
     * Row index taken when the share button was tapped.
     */
    final int position;

    ShareActionListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCancel(Platform plat, int action) {
        new MyToast(adapter.context, "取消分享", 1000);
    }

    @Override
    public final void onComplete(Platform plat, int action, HashMap hashMap) {
        new MyToast(adapter.context, "分享成功", 1000);
        ((Article) adapter.items.get(position)).setTranspondCount(((Article) adapter.items.get
                (position)).getTranspondCount() + 1);
        adapter.notifyDataSetChanged();
        ContactFragment.scrollToTop = true;
    }

    @Override
    public final void onError(Platform plat, int action, Throwable t) {
        new MyToast(adapter.context, "分享失败", 1000);
    }
}
