/*
 * Waits for the picture view's first global layout, unregisters itself so it runs once, then asks
 * the activity to add the clip view with a top offset of the status bar height plus 50 dp.
 */
package com.valroza.mty.activitys.user;

import android.view.ViewTreeObserver;

import com.tools.CommonUtils;

final class ClipPictureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final ClipPictureActivity activity;

    ClipPictureLayoutListener(ClipPictureActivity activity)
    {
        this.activity = activity;
    }

    public void onGlobalLayout()
    {
        activity.pictureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ClipPictureActivity.addClipView(activity, (int)(CommonUtils.getStatusBarHeight(activity.context) + CommonUtils.dpToPx(activity.context, 50F)), activity.bitmap);
    }
}
