/*
 * Decides where the login screen goes after the update check, using the url, action and explan
 * values stored in versionPrefs. A forced update shows the force update dialog and stops there.
 * Otherwise the user goes to the guide screen if canShowGuide is set, or straight to the main
 * screen, with a fade transition.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

final class UpdateCheckHandler extends Handler {

    final LoginActivity activity;
    
    UpdateCheckHandler(LoginActivity a) {
        activity = a;
    }
    
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 200:
                // Missing keys read as empty strings, so an absent action never equals "force" and
                // the normal path is taken.
                String url = Mty_Application.versionPrefs.getString("url", "");
                String action = Mty_Application.versionPrefs.getString(
                        "action", "");
                String explan = Mty_Application.versionPrefs.getString(
                        "explan", "");
                String debugStr = "更新" + action + "*" + url + "*" + explan;
                Mty_Application.debugLog();
                if (action.equals("force")) {
                    activity.showForceUpdateDialog(url, explan);
                    return;
                } else {
                    // The stored canShowGuide preference is written back as false before
                    // GuideActivity starts, so a later run with the stored flag reads false and
                    // goes to the main screen.
                    if (activity.canShowGuide) {
                        activity.preferences.edit()
                                .putBoolean("canShowGuide", false).commit();
                        Intent intent = new Intent(activity.context,
                                GuideActivity.class);
                        intent.putExtra("TYPE", activity.type);
                        intent.putExtra("URL", activity.url);
                        intent.putExtra("TITLE", activity.title);
                        activity.startActivity(intent);
                        // The activity is taken out of the application's activity list before it
                        // finishes, so the list does not keep a finished screen.
                        Mty_Application.activities.remove(activity);
                        activity.finish();
                    } else {
                        activity.gotoMainActivity();
                    }
                    // The fade applies to both the guide and the main-screen transition; the
                    // forced-update path has already returned.
                    activity.overridePendingTransition(android.R.anim.fade_in,
                            android.R.anim.fade_out);
                }
                return;
            default:
                return;
        }
    }

}
