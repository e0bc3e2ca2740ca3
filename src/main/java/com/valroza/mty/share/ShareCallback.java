package com.valroza.mty.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.FakeActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareCallback extends FakeActivity {
    private ShareManager helper;

    public ShareCallback(ShareManager helper) {
        this.helper = helper;
    }

    public final void dispatch(Platform platform) {
        helper.dispatch(platform);
    }

    protected final boolean isSilentMode() {
        return helper.silentMode;
    }

    public final Platform.ShareParams createShareParams(Platform platform) {
        return helper.canShare(platform) ? helper.buildParams(platform) : null;
    }

    public final boolean isCallbackEnabled() {
        return helper.callbackEnabled;
    }

    protected final ArrayList getHooks() {
        return helper.hooks;
    }

    public final boolean isSupported(Platform platform) {
        return ShareManager.isSupported(platform);
    }

    protected final HashMap getExtras() {
        return helper.extras;
    }

    protected final PlatformActionListener getActionListener() {
        return helper.actionListener;
    }

    public final ShareParamsFiller getContent() {
        return helper.content;
    }

    protected final boolean isReady() {
        return helper.ready;
    }
}
