/*
 * Lazily creates one process-wide Volley queue and an ImageLoader backed by a new BitmapCache, and
 * every VolleyTools request and image load goes through them.
 */
package com.daltarix;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * 请求控制类
 */
public final class RequestManager {

    private RequestQueue requestQueue;

    private ImageLoader imageLoader;

    private static RequestManager instance = null;

    private RequestManager(Context context){
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new BitmapCache());
    }

    public static RequestManager getInstance(Context context){
    	// Only the first caller's context builds the queue; contexts passed on later calls are
    	// ignored.
    	if (instance == null){
    		instance = new RequestManager(context);
    	}
		return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

}
