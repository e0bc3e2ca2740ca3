/*
 * Turns a response body into a Message, with the status code in what and the raw body in obj, then
 * applies the optional toast, arg1 and the owner's callback.
 */
package com.daltarix;

import android.os.Message;

import com.android.volley.Response;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class SuccessListener implements Response.Listener<String>
{
	final VolleyTools owner;
	SuccessListener(VolleyTools owner){
		this.owner = owner;
	}
	@Override
	public void onResponse(String response) {
		String debugMessage="volleyTools里面："+response;
    	Mty_Application.debugLog();  
		
		Message message=new Message();
		// A null or empty body gets 1002 without parsing; otherwise JsonParser.parseStatus
		// supplies the code.
		if(response==null||response.length()==0)
		{
			message.what=1002;
		}else{
			
			message.what=JsonParser.parseStatus(response);
		}
		
		if(owner.showToast)
			new MyToast(owner.context,message.what);
		
		if(owner.hasArg1)
			message.arg1=owner.argValue;
		
		message.obj=response;
		if(owner.callback!=null)
			owner.callback.onResult(message);
	}
}
