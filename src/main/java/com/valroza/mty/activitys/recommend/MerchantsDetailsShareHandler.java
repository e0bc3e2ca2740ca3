/*
 * Handles the server reply to a share request from MerchantsDetailsActivity. When the reply has
 * code 200 and its JSON carries content, url and title, the three strings go to
 * activity.shareMerchant.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

import org.json.JSONObject;

final class MerchantsDetailsShareHandler implements ResultCallback {
    final MerchantsDetailsActivity activity;

    MerchantsDetailsShareHandler(MerchantsDetailsActivity merchantsDetailsActivity) {
        activity = merchantsDetailsActivity;
    }

    @Override
    public final void onResult(Message message) {
        try {
            int what = message.what;
            String log = "\u5206\u4eab\u5546\u94fa\u8fd4\u56de\u503cresult\uff1a" + what + "---" + message.obj.toString();
            Mty_Application.debugLog();
            // Only code 200 is acted on; any other code falls through the switch and nothing
            // happens.
            switch (what) {
                case 200:
                    try {
                        JSONObject jsonObject = new JSONObject(message.obj.toString());
                        String content = CommonUtils.getJsonString(jsonObject, "content");
                        String url = CommonUtils.getJsonString(jsonObject, "url");
                        // The title is read under the key "titile", so the reply must carry it
                        // under that exact name.
                        String title = CommonUtils.getJsonString(jsonObject, "titile");
                        // All three strings must be non-empty; if any is empty, nothing is shared
                        // and the method returns quietly.
                        if (!content.equals("") && !url.equals("") && !title.equals("")) {
                            activity.shareMerchant(title, content, url);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
            }
        } catch (Exception e) {
            String log = "\u5206\u4eab\u5546\u94fa--Exception:" + e.toString();
            Mty_Application.debugLog();
        }
    }
}
