/*
 * Shows centered toasts through one static Toast shared by every instance; later calls change its
 * text and duration. One constructor shows a given message. The other maps a server error code to
 * text through the parallel errorCodes and errorMessages arrays. Codes 203 and 303 instead clear
 * the saved user and open the login dialog, and 307 requests user info again. Nothing is shown
 * while the app's process is not in the foreground, and code 200 is never shown.
 */
package com.tools;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.data.db.LocationStore;
import com.valroza.mty.Mty_Application;

import java.util.List;

public class MyToast  extends Activity{
	
	/**
	 * Created from the first non-null context passed in, then reused by every later call.
	 */
	private  static Toast toast; 
	private String message="";
	//移动端错误代码及描述定义           
	public int errorCodes[]={
			200,                //成功                
			203,                //帐号已在其他设备登录
			205,                //上行错误
			206,                //系统繁忙
			209,                //手机号被使用
			214,                //不支持的 报文请求数据类型
			215,				//还未设置密码
			302,                //帐号冻结
			303,                //帐号已在其他设备登录
			304,                //密码错误
			305,                //手机号为空
			306,				//密码错误
			307,				//设备未注册
			409,                //用户未注册
			411,                //用户未登录
			701,                //验证码输入超时
			702,                //验证码输入错误
			703,                //验证码已被使用
			704,				//原密码错误
			705,				//不是旅游达人
			800,				//房间已满
			801,				//订单已支付
			802,				//生成支付连接失败
			803,				//订单不是待支付状态
			804,                //第三方订单号不存在
			805,				//第三方支付还未开通
			1000,                //无网络
			1001,                //网络超时
			1002,                //暂无数据
			1003                 //网络超时
	};
	
	/**
	 * Entry i is the text for errorCodes[i], so both arrays must be edited together and stay the
	 * same length, now 30.
	 */
	public String errorMessages[]={
			"成功",
			"帐号已在其他设备登录",
			"上行错误",
			"[206]系统繁忙",
			"手机号被使用",
			"不支持的 报文请求数据类型",
			"还未设置密码",
			"帐号冻结",
			"帐号已在其他设备登录",
			"密码错误",
			"手机号为空",
			"密码错误",
			"设备未注册",
			"用户未注册",
			"用户未登录",
			"验证码输入超时",
			"验证码输入错误",
			"验证码已被使用",
			"原密码错误",
			"不是旅游达人",
			"房间已满",
			"订单已支付",
			"生成支付连接失败",
			"订单不是待支付状态",
			"第三方订单号不存在",
			"第三方支付还未开通",
			"无网络",
			"网络超时",
			"暂无数据",
			"网络超时"
	};

	/**
	 * mode is handed to Toast as the duration. Any exception in the body is caught and dropped, so
	 * a failed toast is silent.
	 */
	public MyToast(Context con,String message,int mode){
		try {
			if(con != null){
				// First use creates the shared toast; after that only its duration and text
				// change.
				if(toast==null){
					toast= new Toast(con);
					toast = Toast.makeText(con, message , mode);
				}else{
					toast.setDuration(mode);
					toast.setText(message);
				}
				toast.setGravity(Gravity.CENTER, 0, 0);
				if(!isAppInBackground(con)){
					toast.show();
				}
			
			}
		} catch (Exception e) {
		}
	}
	
	
	
	public MyToast(Context con,int errorCode){
		// An errorCode of -1 or a null context does nothing.
		if(!(errorCode==-1|| con==null)){
			// Both duplicate-login codes clear the stored user and prompt a new login; no toast is
			// shown for them.
			if(errorCode == 203||errorCode == 303){
				LocationStore.clearSavedUser(Mty_Application.databaseHelper,Mty_Application.userTable);
				Mty_Application.showLoginDialog(con, "您的帐号已在其他设备上登录，请重新登录");
			}else if(errorCode == 307){
				Mty_Application.requestUserInfo(null, 0);
			}else{
				// Linear search. A code not in the table leaves message at its empty default, and
				// the empty check below then skips showing.
				for (int i = 0; i < errorCodes.length; i++) {
					if (errorCode == errorCodes[i]) {
						message=errorMessages[i];
						break;
					}
				}
				// Success code 200 has a table entry but never produces a toast.
				if (errorCode !=200){	
					String log="@@@toast111= "+errorCode;
					Mty_Application.debugLog();
					
					if(toast==null){
						toast= new Toast(con);
						toast = Toast.makeText(con, message, Toast.LENGTH_SHORT);
					}else{
						toast.setText(message);
					}
					toast.setGravity(Gravity.CENTER, 0, 0);
					if(!isAppInBackground(con)&&!message.equals("")){
						toast.show();
					}
				}
			}		
		}
	}
	//判断程序在background
    private static boolean isAppInBackground(final Context context) {
        // Finds this package's process among the running processes. Any importance other than
        // IMPORTANCE_FOREGROUND counts as background, and callers skip the toast when this returns
        // true.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        for (RunningAppProcessInfo processInfo : tasks) {
            if (processInfo.processName.equals(context.getPackageName()) ) {
                    String log="@@后台此app"+"importace ="
                                    + processInfo.importance + ",context.getClass().getName()="
                                    + context.getClass().getName();
                    Mty_Application.debugLog();
                    if (processInfo.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                            // 处于后台
                            log = "@@后台处于后台"+processInfo.processName;
                            Mty_Application.debugLog();
                            return true;
                    } else {
                            // 处于前台
                            log = "@@后台处于前台"+processInfo.processName;
                            Mty_Application.debugLog();
                            return false;
                    }
            }
        }
        // No running process matched the package name, which is also treated as background.
        return true;
    }
}
