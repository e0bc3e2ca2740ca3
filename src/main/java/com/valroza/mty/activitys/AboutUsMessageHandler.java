/*
 * Shows a toast with the build's channel, version name and version code whenever any message
 * reaches this handler. The message's what and content are never read.
 */
package com.valroza.mty.activitys;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.config.AppConfig;
import com.tools.CommonUtils;
import com.tools.MyToast;

final class AboutUsMessageHandler extends Handler {
    final AboutUsActivity activity;

    AboutUsMessageHandler(AboutUsActivity aboutUsActivity) {
        super();
        this.activity = aboutUsActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // The three values are joined with commas, channel first, then version name, then version
        // code.
        new MyToast(this.activity.context, AppConfig.getChannel() + "," + CommonUtils.getVersionName(this.activity.context, 2) + "," + CommonUtils.getVersionCode(this.activity.context), 1500);
    }
}
