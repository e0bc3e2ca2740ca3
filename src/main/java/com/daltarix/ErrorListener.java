/*
 * Turns a Volley failure into a Message that carries the error text in obj and a status code in
 * what, then optionally shows a toast and passes the Message to the owner's callback.
 */
package com.daltarix;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

	final class ErrorListener implements Response.ErrorListener{
		final VolleyTools owner;
		ErrorListener(VolleyTools owner){
			this.owner = owner;
		}
		@Override
		public void onErrorResponse(VolleyError error) {
			Message message=new Message();
			message.obj=error.toString();

			String debugMessage="网络模块error返回值error："+message.obj;
			Mty_Application.debugLog();  
			
			// Branches are tested in order and the first match wins: an unreachable host or a
			// server error gives 500, an unreachable network 1000, a timeout 1001, and anything
			// else 1000.
			if(error.toString().contains("No route to host")||error.toString().contains("com.android.volley.ServerError"))
			{
				message.what=500;
			}else if(error.toString().contains("Network is unreachable")){
				
				message.what=1000;
			}
			else if(error.toString().contains("TimeoutError"))				
			{
				//超时
			message.what=1001;

			}else{//其他
				
			message.what=1000;
			}

			if(owner.showToast)
			new MyToast(owner.context,message.what);
		
			if(owner.hasArg1)
				message.arg1=owner.argValue;
			
			if(owner.callback!=null)
				owner.callback.onResult(message);
		}
	}
