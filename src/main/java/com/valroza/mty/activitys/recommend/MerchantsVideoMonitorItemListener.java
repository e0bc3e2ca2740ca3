/*
 * Starts playback of an entry from MerchantsVideoActivity.realVideos when its list row is tapped,
 * after checking that the row has a video with a URL; if it doesn't, a toast is shown. It follows
 * the same steps as MerchantsVideoPlayItemListener, differing only in the list it reads and the
 * cancel listener it attaches.
 */
package com.valroza.mty.activitys.recommend;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.valroza.mty.activitys.recommend.cache.DiskCache;
import com.valroza.mty.model.RealVideo;

final class MerchantsVideoMonitorItemListener implements AdapterView.OnItemClickListener {
    final MerchantsVideoActivity activity;

    MerchantsVideoMonitorItemListener(MerchantsVideoActivity merchantsVideoActivity) {
        activity = merchantsVideoActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Checks, in order, for a null list, a position past the end, a null item and a null URL;
        // each case shows the same toast and nothing plays.
        if (activity.realVideos == null || activity.realVideos.size() <= position || activity.realVideos.get(position) == null || ((RealVideo) activity.realVideos.get(position)).getUrl() == null) {
            Toast.makeText(activity.context, "暂无法播放", 2).show();
            return;
        }
        activity.diskCache = DiskCache.get(activity.context);
        try {
            String url = ((RealVideo) activity.realVideos.get(position)).getUrl();
            org.videolan.libvlc.d.a().a(activity.handler);
            activity.libVlc = org.videolan.libvlc.n.a();
            // The progress dialog opens and the URL is passed on only when libVlc is non-null; the
            // dialog is indeterminate and cancelable, and DialogCancelListener handles a cancel.
            if (activity.libVlc != null) {
                activity.loadingDialog = ProgressDialog.show(activity.context, "提示", "正在连接监控设备，请稍候...", true, true);
                activity.loadingDialog.setOnCancelListener(new DialogCancelListener(this));
                activity.libVlc.c(url);
            }
        } catch (org.videolan.libvlc.f e) {
            e.printStackTrace();
        }
    }
}
