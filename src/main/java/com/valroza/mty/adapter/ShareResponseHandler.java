/*
 * Handles the server reply to a share request. A reply with code 200 whose JSON body holds
 * non-empty content, url and titile values opens the share UI for that text, and anything else
 * ends quietly. Before showing it, the code removes each ShareSDK platform's account, applies
 * SSOSetting(false) and turns off the host activity's swipe-back. The outcome goes to a
 * ShareActionListener for the same row.
 */
package com.valroza.mty.adapter;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.activitys.contact.Contact_User_Activity;
import com.valroza.mty.share.ShareHelper;
import com.valroza.mty.share.ShareContentSetter;
import com.tools.CommonUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import org.json.JSONObject;

final class ShareResponseHandler implements ResultCallback {
    final ContactListAdapter adapter;
    final int position;

    ShareResponseHandler(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResult(Message msg) {
        // Logging reads msg.obj, so a null body lands in the catch and returns before parsing;
        // only status 200 goes on.
        try {
            int what = msg.what;
            String strLog = "分享返回值result：" + what + "---" + msg.obj.toString();
            Mty_Application.debugLog();
            switch (what) {
                case 200:
                    break;
                default:
                    return;
            }
        } catch (Exception e) {
            String strLog = "分享--Exception:" + e.toString();
            Mty_Application.debugLog();
            return;
        }
        try {
            JSONObject shareObj = new JSONObject(msg.obj.toString());
            String content = CommonUtils.getJsonString(shareObj, "content");
            String url = CommonUtils.getJsonString(shareObj, "url");
            // The title must come under the key spelled "titile", and all three values must be
            // non-empty, or nothing is shown.
            String title = CommonUtils.getJsonString(shareObj, "titile");
            if (!content.equals("") && !url.equals("") && !title.equals("")) {
                //立马退出
                Platform[] plats = ShareSDK.getPlatformList();
                // Each platform from ShareSDK.getPlatformList has its stored account removed and
                // SSOSetting(false) applied before the share UI opens.
                for (int i = 0; i < plats.length; i++) {
                    plats[i].removeAccount();
                    plats[i].SSOSetting(false);
                }
                // The cast below requires adapter.context to be a Contact_User_Activity.
                // Otherwise the exception is swallowed below and no share starts.
                ShareSDK.removeCookieOnAuthorize(true);
                ((Contact_User_Activity) adapter.context).swipeBackEnabled = false;
                ShareHelper shareHelper = new ShareHelper();
                ShareContentSetter shareContentSetter = new ShareContentSetter(title,
                        content, url);
                shareHelper.setShareContent(shareContentSetter);
                shareHelper.setShareListener(new ShareActionListener(adapter, position));
                // The content setter and listener must be set before prepare and show.
                shareHelper.prepare();
                shareHelper.show(adapter.context);
            }
        } catch (Exception e) {
            //解析失败时忽略
        }
    }
}
