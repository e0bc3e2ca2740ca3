/*
 * Runs the settings screen's message codes on the handler's thread. Code 1111, passed with the
 * user-info request after logout, finishes the activity with its animation. Code 998, from
 * UserSettingDelayTask, closes the loading dialog and shows the cache size.
 */
package com.valroza.mty.activitys.user;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

final class UserSettingHandler extends Handler{
    final UserSettingActivity activity;

    UserSettingHandler(UserSettingActivity activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        switch (message.what)
        {
            case 1111:
                activity.finishWithAnimation();
                break;
            case 998:
                Mty_Application.dismissLoadingDialog();
                // If reading the cache size throws, the old text stays and the dialog is already
                // closed.
                try{
                    activity.cacheText.setText(CommonUtils.getCacheSizeText());
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
