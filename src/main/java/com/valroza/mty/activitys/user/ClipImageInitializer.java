package com.valroza.mty.activitys.user;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.view.ClipDrawCallback;

final class ClipImageInitializer implements ClipDrawCallback{

	final Bitmap bitmap;
	final ClipPictureActivity activity;
	
	ClipImageInitializer(ClipPictureActivity activity, Bitmap bitmap)
	{
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override
	public void onDrawFinished(){
		// Runs once: the callback is dropped before the picture is placed under the clip frame.
		activity.clipView.clearCallback();
		int width = activity.clipView.getInnerWidth();
		int height = 50 + activity.clipView.getInnerHeight();
		int top = activity.clipView.getInnerTop();
		int centerY = width / 2 + top;
		int pictureWidth = bitmap.getWidth();
		int pictureHeight = bitmap.getHeight();
		// For portrait or square images the scale is (clip height + 50) / bitmap width, else clip
		// width / bitmap height. For example, height 550 with a 300x400 bitmap gives 600/300 =
		// 2.0.
		float scale = height * 1.0F / pictureWidth;
		if (pictureWidth > pictureHeight)
			scale = width * 1.0F / pictureHeight;
		float pictureCenterY = pictureHeight * scale / 2.0F + activity.clipView.getTopMargin();
		activity.pictureView.setScaleType(ImageView.ScaleType.MATRIX);
		activity.matrix.postScale(scale, scale);
		// For example, width 480 and top 100 give centerY 340; 340 − (400·2/2 + 0 offset) = −60.
		// Both post calls add to whatever the matrix already holds.
		activity.matrix.postTranslate(0.0F, centerY - pictureCenterY);
		activity.pictureView.setImageMatrix(activity.matrix);
		activity.pictureView.setImageBitmap(bitmap);
	}
}
