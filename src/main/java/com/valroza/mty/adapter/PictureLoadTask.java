/*
 * Decodes a scaled bitmap for one picture on a background thread, rotates it by the item's
 * rotation if that is positive, and caches it under the same path-plus-"small" key the grid uses.
 * Then it sets the bitmap on the given image view on the UI thread and removes itself from the
 * adapter's loadingTasks.
 */
package com.valroza.mty.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valroza.mty.model.ImageItem;
import com.tools.CommonUtils;

final class PictureLoadTask  extends AsyncTask{

	private ImageView imageView;
	/**
	 * The index into adapter.pictures, used to read the rotation of the matching ImageItem.
	 */
	private int position;
	final PictureGridAdapter adapter;
	
	public PictureLoadTask(PictureGridAdapter pictureGridAdapter, ImageView image, int pos){
		adapter = pictureGridAdapter;
		imageView = image;
		position = pos;
	}
	
	
	@Override
	protected final Object doInBackground(Object... params) {
		// execute receives a String array whose first element is the file path.
		String path = ((String[])params)[0];
		// Checks the cache again, because another task for the same path may have stored the
		// bitmap after this one was queued.
		Bitmap b = adapter.cache.getBitmap(path+"small");
		if(b == null){
			b = CommonUtils.decodeFileScaled(path);
			// The rotation is read from the adapter's list at run time, so the item at position
			// must still be there.
			if(((ImageItem) adapter.pictures.get(position)).getRotation() > 0){
				b = CommonUtils.rotateBitmap(((ImageItem) adapter.pictures.get(position)).getRotation(),b);
			}
			// Only non-null results are cached, so a failed decode is retried on a later bind.
			if(path != null && b != null){
				adapter.cache.putBitmap(path+"small", b);	
			}
				
		}
		return b;
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bt = (Bitmap) result;
		// A null result leaves the placeholder in place.
		if(bt != null){
			imageView.setImageBitmap(bt);
		}
		adapter.loadingTasks.remove(this);
	}
	
	

}
