package com.daltarix;

import com.android.volley.aa;
import com.android.volley.toolbox.ad;
import com.android.volley.x;
import com.android.volley.y;
import com.valroza.mty.Mty_Application;

import java.util.HashMap;
import java.util.Map;

final class HeaderRequest extends ad{
	final VolleyTools owner;
	final Map params;
	HeaderRequest(VolleyTools owner,String url, y listener,x errorListener,Map params){
		super(url, listener, errorListener);
		this.owner = owner;
		this.params = params;
	}
	
	/**
	 * 请求头部组装
	 */
	@Override
	public final Map j() {
		// The superclass headers are only logged; the returned map replaces them entirely.
		String debugMessage="headers0:"+super.j().toString();
    	Mty_Application.debugLog(); 
		Map<String,String> headers=new HashMap<String,String>();
		headers.put("User_Agent", "android");
		// Mty_Application.deviceId is sent as the token; a null value goes into the map as is.
		headers.put("token", Mty_Application.deviceId);
		headers.put("Content-Type","application/json;charset=utf-8");
		headers.put("meiapp", "mty_v1.0");
		String debugMessage2="headers1:"+headers.toString();
    	Mty_Application.debugLog(); 
		return headers;
			}
	
	//请求参数
		@Override
		protected final Map m() {
			// The caller's map is returned itself, not a copy.
			return  params;
		}
	@Override
	public final aa t() {
		return new com.android.volley.g(
				owner.getTimeout(),
				owner.getRetryCount(),
	        	   1.0f);
	}
}
