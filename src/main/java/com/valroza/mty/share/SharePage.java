/*
 * Page base for share panels that reads all of its state from the ShareManager it wraps, so flags
 * and content changed on the manager after construction are seen here.
 */
package com.valroza.mty.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.FakeActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SharePage extends FakeActivity {
    private ShareManager manager;

    public SharePage(ShareManager manager) {
        this.manager = manager;
    }

    /**
     * Delegates to the manager, including its failure toast and listener handling.
     */
    public final void dispatch(Platform platform) {
        manager.dispatch(platform);
    }

    protected final boolean isSilentMode() {
        return manager.silentMode;
    }

    /**
     * Returns null instead of building params when the manager cannot share to this platform, so
     * callers must handle null.
     */
    public final Platform.ShareParams createShareParams(Platform platform) {
        return manager.canShare(platform) ? manager.buildParams(platform) : null;
    }

    public final boolean isCallbackEnabled() {
        return manager.callbackEnabled;
    }

    protected final ArrayList getHooks() {
        return manager.hooks;
    }

    public final boolean isSupported(Platform platform) {
        return ShareManager.isSupported(platform);
    }

    protected final HashMap getExtras() {
        return manager.extras;
    }

    protected final PlatformActionListener getActionListener() {
        return manager.actionListener;
    }

    public final ShareParamsFiller getContent() {
        return manager.content;
    }

    protected final boolean isReady() {
        return manager.ready;
    }
}
