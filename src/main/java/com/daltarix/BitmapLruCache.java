/*
 * LRU cache whose size is counted in bitmap bytes, so evictions keep the total under the byte
 * budget that BitmapCache passes in.
 */
package com.daltarix;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 图片LRU缓存，按位图占用的字节数计算大小
 */
final class BitmapLruCache extends LruCache  {

	final BitmapCache owner;
	
	BitmapLruCache(BitmapCache owner, int maxSize) {
        super(maxSize);
        this.owner = owner;
    }

	
    @Override
    protected final int sizeOf(Object key, Object value) {//计算单个缓存项的大小
		Bitmap bitmap = (Bitmap) value;
		System.out.println("@@@...w"+bitmap.getRowBytes() * bitmap.getHeight());
		// A bitmap with 400 bytes per row and 50 rows counts as 20000.
		return bitmap.getRowBytes() * bitmap.getHeight();
    }
    


}
