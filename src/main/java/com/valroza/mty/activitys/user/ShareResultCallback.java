/*
 * Handles the reply that carries share text. On status 200 it parses the body as JSON and opens
 * the activity's share dialog with its title, content and url. Any other status, any exception, or
 * an empty field ends without showing anything.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.CommonUtils;

import org.json.JSONObject;

final class ShareResultCallback implements ResultCallback{
final User_Center_Activity activity;
	
	ShareResultCallback(User_Center_Activity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(Message message) {
		try{
			int result = message.what;
			String log = "分享app返回值result："+result+"---"+message.obj.toString();
			Mty_Application.debugLog();
			
			switch (result)
			{
				case 200:
					break;
				default:
					return;
			}
		}catch(Exception ex){
			String log = "分享app--Exception:"+ex.toString();
			Mty_Application.debugLog();
			return;
		}
		
		try {
			JSONObject shareData = new JSONObject(message.obj.toString());
			String content = CommonUtils.getJsonString(shareData, "content");
			String url = CommonUtils.getJsonString(shareData, "url");
			String title = CommonUtils.getJsonString(shareData, "titile");
			// All three fields must be non-empty; if any is empty, no dialog opens.
			if (content.equals("") || url.equals("") || title.equals(""))
			{
				
			}else{
				User_Center_Activity.showShareDialog(activity, title, content, url);
			}
		} catch (Exception e) {
			return;
		}
		
	}

}
