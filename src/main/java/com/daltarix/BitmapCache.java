/*
 * Keeps bitmaps in an LRU cache keyed by URL for Volley's ImageLoader, which reads from it before
 * fetching and stores into it after decoding.
 */
package com.daltarix;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片缓存，用lru算法
 */
public final class BitmapCache  implements ImageLoader.ImageCache{	

	/**
	 * Static, so each constructor run replaces the cache for every instance.
	 */
	private static LruCache memoryCache ;	
	private static BitmapCache instance;
	
	BitmapCache(){
		final int maxMemory = (int) Runtime.getRuntime().maxMemory();
		// A 192 MB heap limit gives a 32 MB budget.
		final int cacheSize = maxMemory / 6;
		memoryCache = new BitmapLruCache(this,cacheSize);
	}
	
	public static BitmapCache getInstance(){
		if (instance ==null){
            instance = new BitmapCache();	
        }
		return instance;
	}
	
	@Override
	public final Bitmap getBitmap(String url) {
		System.out.println("@@@..."+memoryCache.get(url)+"url.."+url);
		return (Bitmap) memoryCache.get(url);
	}

	@Override
	public final void putBitmap(String key,Bitmap bitmap) {
		// Existing entries are kept.
		if (getBitmap(key) == null){
			memoryCache.put(key, bitmap);
		}
	}

}
