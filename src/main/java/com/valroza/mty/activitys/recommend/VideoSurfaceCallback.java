/*
 * Connects the video surface to the player. Each surface change logs the pixel format and attaches
 * the holder's surface to activity.player, and destruction detaches it. Creation does nothing,
 * because attaching waits for surfaceChanged.
 */
package com.valroza.mty.activitys.recommend;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.SurfaceHolder;

class VideoSurfaceCallback implements SurfaceHolder.Callback{

	final VideoPlayerActivity activity;
	
	VideoSurfaceCallback(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (format == PixelFormat.RGBX_8888)
		{
			Log.d("DEBUG/VideoPlayerActivity", "Pixel format is RGBX_8888");
		}
		else if (format == PixelFormat.RGB_565)
		{
			Log.d("DEBUG/VideoPlayerActivity", "Pixel format is RGB_565");
		}
		else if (format == ImageFormat.YV12)
		{
			Log.d("DEBUG/VideoPlayerActivity", "Pixel format is YV12");
		}
		else
		{
			Log.d("DEBUG/VideoPlayerActivity", "Pixel format is other/unknown");
		}

		// Android calls surfaceChanged at least once after creation, so this also makes the first
		// attach, and it re-binds on every later size or format change.
		activity.player.attachSurface(holder.getSurface(), activity);

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		activity.player.detachSurface();				
	}

}
