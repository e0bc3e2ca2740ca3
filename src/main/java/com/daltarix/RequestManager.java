package com.daltarix;

import android.content.Context;

import com.android.volley.t;
import com.android.volley.toolbox.ae;
import com.android.volley.toolbox.o;

/**
 * 请求控制类
 */
public final class RequestManager {

    private t requestQueue;

    private o imageLoader;

    private static RequestManager instance = null;

    private RequestManager(Context context){
        requestQueue = ae.a(context);
        // Constructing a BitmapCache here replaces the static memory cache that getInstance()
        // callers also read.
        imageLoader = new o(requestQueue, new BitmapCache());
    }

    /**
     * The first context passed is kept; later contexts are ignored.
     */
    public static RequestManager getInstance(Context context){
    	if (instance == null){
    		instance = new RequestManager(context);
    	}
		return instance;
    }

    public t getRequestQueue() {
        return requestQueue;
    }

    public o getImageLoader() {
        return imageLoader;
    }

}
