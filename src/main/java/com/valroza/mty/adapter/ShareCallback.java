/*
 * Handles the server reply to a share request: on status 200 it parses content, url and title from
 * the JSON body and, only when all three are non-empty, opens the share screen through ShareHelper
 * with a ShareListener for the same row. Before that it calls removeAccount and turns off SSO on
 * every ShareSDK platform. Other status codes, exceptions and parse failures end quietly with
 * nothing shown to the user.
 */
package com.valroza.mty.adapter;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.share.ShareHelper;
import com.valroza.mty.share.ShareContentSetter;
import com.tools.CommonUtils;

import org.json.JSONObject;

final class ShareCallback implements ResultCallback {
    final CommunityAdapter adapter;
    final int position;

    ShareCallback(CommunityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResult(Message msg) {
        try {
            int result = msg.what;
            String log = "点赞返回值result：" + result + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            // Only status 200 goes on to parsing; any other code returns here.
            switch (result) {
                case 200:
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            String log = "赞--Exception:" + e.toString();
            Mty_Application.debugLog();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msg.obj.toString());
            String shareText = CommonUtils.getJsonString(jsonObject, "content");
            String shareUrl = CommonUtils.getJsonString(jsonObject, "url");
            // The title is read from the key exactly as spelled here.
            String shareTitle = CommonUtils.getJsonString(jsonObject, "titile");
            // If any field is empty, no share screen is shown and the user is not told.
            if (!shareText.equals("") && !shareUrl.equals("") && !shareTitle.equals("")) {
                Platform[] platforms = ShareSDK.getPlatformList();
                for (int i = 0; i < platforms.length; i++) {
                    Platform p = platforms[i];
                    p.removeAccount();
                    p.SSOSetting(false);
                }
                ShareSDK.removeCookieOnAuthorize(true);
                // Content must be set before prepare and show, which opens the share screen in the
                // adapter's context.
                ShareHelper task=new ShareHelper();
                task.setShareContent(new ShareContentSetter(shareTitle,shareText,shareUrl));
                task.setShareListener(new ShareListener(adapter, position));
                task.prepare();
                task.show(adapter.context);
            }
        } catch (Exception ignored) {

        }
    }
}
