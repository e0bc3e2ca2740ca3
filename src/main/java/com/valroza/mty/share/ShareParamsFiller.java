/*
 * Contract for writing platform-specific fields into ShareSDK share parameters.
 */
package com.valroza.mty.share;

import cn.sharesdk.framework.Platform;

public interface ShareParamsFiller {
    public void fillShareParams(Platform platform, Platform.ShareParams params);
}
