/*
 * Gives callers one object per request flow: sendRequest wraps a HeaderRequest with success and
 * error listeners bound to this instance and queues it on the shared RequestManager queue, and
 * those listeners later read callback, showToast, hasArg1 and argValue from here. The image
 * helpers route URLs through the shared ImageLoader and its bitmap cache.
 */
package com.daltarix;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;
import com.valroza.mty.Mty_Application;

import java.util.Map;

/**
 * Volley有如下几个重要类：
 * RequestQueue：请求队列，所有的请求必须通过它去处理。
 * Request：请求，与RequestQueue绑定，一个Request代表一个请求。
 * Response：响应，一个Response代表网络请求所返回的响应。
 */
public final class VolleyTools {

	/**
	 * Read when a result arrives, so it can be set after sendRequest as long as that happens
	 * before delivery; while it is null, results are dropped.
	 */
	ResultCallback callback=null;
	Context context;

	private int timeout= VolleyTools.TIME_OUT;
	/**
	 * No shown method changes it, so with 0 retries each request is tried once.
	 */
	private int retryCount=0;

	public VolleyTools(Context context){
		this.context=context;
	}

	/**
	 * Differs from the one-argument constructor only in turning toasts off.
	 */
	public VolleyTools(Context context,byte argValue){
		this.context=context;
		this.showToast = false;
	}
	
	/**
	 * 快速获取网络图片
	 * @param context
	 * @param imageView
	 * @param url
	 */
	public static void loadImage(Context context, NetworkImageView imageView,String url,boolean ignoreCache,int defaultImage,int errorImage) {
		imageView.setDefaultImageResId(defaultImage);//加载之前显示的默认图
		imageView.setErrorImageResId(errorImage);
		imageView.setImageUrl(url,RequestManager.getInstance(context).getImageLoader());
	}

	/**
	 * 使用长的超时时间
	 */
	public final void useLongTimeout(){
		// HeaderRequest reads this through getTimeout when it builds its retry policy.
		this.timeout = VolleyTools.UPLOAD_TIME_OUT;
	}
	
	public final int getTimeout(){
		return this.timeout;
	}
	/**
	 * 网络请求时长超时时间设定
	 */
	static final int TIME_OUT = 10000;
	/**
	 * 长超时时间设定
	 */
	static final int UPLOAD_TIME_OUT = 30000;
	
	public final int getRetryCount(){
		return this.retryCount;
	}
	/**
	 * 用ImageLoader把图片加载到ImageView
	 * @param imageView
	 * @param url
	 */
	public final void displayImage(ImageView imageView, String url,int defaultImage,int errorImage)
	{   ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView, defaultImage, errorImage);
	    RequestManager.getInstance(context).getImageLoader().get(url, listener);
	}
	/**
	 * 用ImageLoader把图片加载到NetworkImageView
	 * @param imageView
	 * @param url
	 */
	public final void displayNetworkImage(NetworkImageView imageView, String url,int defaultImage,int errorImage)
	{   
	    imageView.setDefaultImageResId(defaultImage);
	    imageView.setErrorImageResId(errorImage);
	    imageView.setImageUrl(url,RequestManager.getInstance(context).getImageLoader());
	}
	
	/**
	 * 取消请求
	 * @param tag
	 */
	public final void cancelRequests(String tag){
		// Cancels every queued request with this tag in the shared queue, including requests sent
		// by other instances.
		RequestManager.getInstance(context).getRequestQueue().cancelAll(tag);
	}
	
	/**
	 * 开始与服务器交换数据
	 * @param url
	 * @param params
	 */
	StringRequest request = null;
	/**
	 * Each call overwrites request, so setRequestTag() only reaches the most recent one.
	 */
	public final void sendRequest(String url, Map params)
	{
		String debugMessage="网络模块url："+url;
    	Mty_Application.debugLog();    
		request=new HeaderRequest(this, url,  
				new SuccessListener(this), 
				   		                              new ErrorListener(this),
				   		            				  params);

		RequestManager.getInstance(context).getRequestQueue().add(request);
	}

	
	/**
	 * argValue goes into the result Message's arg1 only when hasArg1 is true.
	 */
	int argValue=0;
	boolean hasArg1 = false;
	boolean showToast = true;

	public void setRequestTag(String tag){
		// Needs a prior sendRequest, since request starts out null.
		request.setTag(tag);
	}

	/**
	 * 设置请求结果的回调
	 * @param callback
	 */
	public void setCallback(ResultCallback callback){
		this.callback = callback;
	}
}
