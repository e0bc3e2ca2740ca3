/*
 * Handles libvlc player events, read from the "event" int in the message's data bundle rather than
 * from what. If no VideoPlayerActivity is available it returns at once. Events 265 (logged as end
 * reached) and 274 close the activity, 266 shows an alert asking the user to join the camera's
 * wifi hotspot, and all others are only logged.
 */
package com.valroza.mty.activitys.recommend;

import android.app.AlertDialog;
import android.os.Message;
import android.util.Log;

class VlcEventHandler extends org.videolan.libvlc.p{

	public VlcEventHandler(VideoPlayerActivity ownerActivity) {
		super(ownerActivity);
	}
	
	@Override
	public void handleMessage(Message m) 
	{
		VideoPlayerActivity activity = (VideoPlayerActivity) a();
		if (activity == null)
			return;

		Log.d("DEBUG/VideoPlayerActivity", "Event = " + m.getData().getInt("event"));
		switch (m.getData().getInt("event")) 
		{
		case 260:
			Log.i("DEBUG/VideoPlayerActivity", "MediaPlayerPlaying");
			break;
		case 261:
			Log.i("DEBUG/VideoPlayerActivity", "MediaPlayerPaused");
			break;
		case 262:
			Log.i("DEBUG/VideoPlayerActivity", "MediaPlayerStopped");
			break;
		case 265:
			Log.i("DEBUG/VideoPlayerActivity", "MediaPlayerEndReached");
			activity.finish();
			break;					
			
		case 266:
			// the camera stream could not be reached
			AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("提示信息").setMessage("无法连接到摄像头，请确保手机已经连接到摄像头所在的wifi热点").setNegativeButton("知道了", new DismissClickListener(this)).create();
			// Touching outside does not close the alert; it stays until its button or back is
			// pressed.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			break;

		case 274:
			activity.finish();
			break;

		default:
			Log.d("DEBUG/VideoPlayerActivity", "Event not handled");
			break;
		}

	}

	
	
}
