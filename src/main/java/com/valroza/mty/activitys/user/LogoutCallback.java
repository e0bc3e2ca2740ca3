/*
 * Handles the logout reply on the settings screen. It closes the loading dialog before anything
 * else. On status 200 it asks the application for user info with the activity's handler and code
 * 1111, the code UserSettingHandler answers by finishing the screen. Other statuses show a failure
 * toast, and an exception is only logged.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class LogoutCallback implements ResultCallback{

	final UserSettingActivity activity;
    LogoutCallback(UserSettingActivity activity)
    {
        this.activity = activity;
    }
    
	@Override
	public void onResult(Message message) {
		try{
			Mty_Application.dismissLoadingDialog();
			int result = message.what;
			String log = "登录返回值result："+result+"---"+message.obj.toString();
			Mty_Application.debugLog();
			
			switch (result)
			{
				case 200:
					Mty_Application.requestUserInfo(activity.handler,1111);
					break;
				default:
					new MyToast(activity, "退出登录失败", 500);
					break;
			}
		}catch(Exception ex){
			String log = "推荐--Exception:"+ex.toString();
			Mty_Application.debugLog();
		}
	}

}
