/*
 * POST request that sends the owner's parameter map with a fixed set of headers and a retry policy
 * built from the owner's timeout and retry count.
 */
package com.daltarix;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.valroza.mty.Mty_Application;

import java.util.HashMap;
import java.util.Map;

final class HeaderRequest extends StringRequest{
	final VolleyTools owner;
	final Map params;
	HeaderRequest(VolleyTools owner,String url, Response.Listener<String> listener,Response.ErrorListener errorListener,Map params){
		super(Request.Method.POST, url, listener, errorListener);
		this.owner = owner;
		this.params = params;
	}
	
	/**
	 * 请求头部组装
	 */
	@Override
	public final Map getHeaders() throws AuthFailureError {
		String debugMessage="headers0:"+super.getHeaders().toString();
    	Mty_Application.debugLog(); 
		// A fresh map replaces Volley's default headers rather than adding to them.
		Map<String,String> headers=new HashMap<String,String>();
		headers.put("User_Agent", "android");
		// The device id is sent as the token.
		headers.put("token", Mty_Application.deviceId);
		headers.put("Content-Type","application/json;charset=utf-8");
		headers.put("meiapp", "mty_v1.0");
		String debugMessage2="headers1:"+headers.toString();
    	Mty_Application.debugLog(); 
		return headers;
			}
	
	//请求参数
		@Override
		protected final Map getParams() {
			return  params;
		}
	@Override
	public final RetryPolicy getRetryPolicy() {
		// A backoff multiplier of 1.0 keeps each retry's timeout equal to the first, for example
		// 10000 ms on every attempt, and the owner's values are read on each call.
		return new DefaultRetryPolicy(
				owner.getTimeout(),
				owner.getRetryCount(),
	        	   1.0f);
	}
}
