/*
 * Loads the picture for one cell of ContactPictureAdapter in the background. The task is started
 * with the picture's file path as its first parameter and first checks the adapter's shared
 * imageCache. On a miss it decodes the file, rotates the result if needed and stores it. It then
 * hands the bitmap to the UI thread for the ImageView given at construction. The task reads the
 * adapter's pictures list at position while it runs, so that index must still point to the same
 * ImageItem until the task finishes.
 */
package com.valroza.mty.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.valroza.mty.model.ImageItem;
import com.tools.CommonUtils;

/**
 * Decodes one picked picture off the UI thread and caches the result.
 */
final class ContactPictureLoadTask extends AsyncTask {
    private ImageView imageView;
    private int position;
    final ContactPictureAdapter adapter;

    public ContactPictureLoadTask(ContactPictureAdapter adapter, ImageView imageView, int position) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.position = position;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // Thumbnails are cached under the file path plus "small".
        Bitmap bitmap = this.adapter.imageCache.getBitmap(((String[]) params)[0] + "small");
        if (bitmap == null) {
            // The decode goes through CommonUtils.decodeFileScaled, and its result is then rotated
            // by the ImageItem's rotation value when that value is positive.
            bitmap = CommonUtils.decodeFileScaled(((String[]) params)[0]);
            // A rotation of zero or less skips the rotate step and keeps the decoded bitmap as it
            // is.
            if (((ImageItem) this.adapter.pictures.get(position)).getRotation() > 0)
                bitmap = CommonUtils.rotateBitmap(((ImageItem) this.adapter.pictures.get(position)).getRotation(), bitmap);
            // A failed decode is not cached, so the next bind tries the decode again.
            if (bitmap != null) {
                this.adapter.imageCache.putBitmap(((String[]) params)[0] + "small", bitmap);
            }
        }
        return bitmap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null bitmap leaves the image view unchanged. The task leaves loadingTasks in either
        // case.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        adapter.loadingTasks.remove(this);
    }
}
