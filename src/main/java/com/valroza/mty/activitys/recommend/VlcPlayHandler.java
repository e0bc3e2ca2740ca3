/*
 * Handler that calls startPlayback on the activity when it receives what 3; other messages, and
 * any message when no activity is available, are ignored.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Message;

class VlcPlayHandler extends org.videolan.libvlc.p{

	public VlcPlayHandler(VideoPlayerActivity ownerActivity) {
		super(ownerActivity);
	}

	@Override
	public void handleMessage(Message msg) 
	{
		VideoPlayerActivity activity = (VideoPlayerActivity) a();

		if (activity == null) 
			return;

		switch (msg.what) 
		{
		case 3:					
			activity.startPlayback();

			break;

		default:
			break;
		}
	}
	
}
