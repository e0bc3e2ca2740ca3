/*
 * Runnable that fills the picker's picture list from the device gallery, optionally waiting 500 ms
 * first. It then sends message 200 so the activity's handler redraws the adapter.
 */
package com.valroza.mty.activitys.contact;

import com.tools.CommonUtils;

/** 线程加载图片数据 */
final class PictureLoadTask implements Runnable {
    final Contact_Picture_Activity activity;
    final boolean delayed;

    PictureLoadTask(Contact_Picture_Activity cpa, boolean delayed) {
        this.activity = cpa;
        this.delayed = delayed;
    }

    @Override
    public final void run() {
        if (delayed) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.pictures.addAll(CommonUtils.queryGalleryImages(activity.context));
        activity.handler.sendEmptyMessage(200);
    }
}
