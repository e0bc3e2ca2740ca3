package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * Stand-in for a class of the Volley copy the app was built with, absent from real Volley: a
 * NetworkImageView that can show a local bitmap. The bitmap becomes the default image and the
 * URL is dropped, so a later layout pass keeps showing it.
 */
public class CustomNetworkImageView extends NetworkImageView {

	public CustomNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(Bitmap bitmap) {
		setDefaultImageBitmap(bitmap);
		setImageUrl(null, null);
	}
}
