/*
 * Self-repeating playback clock: each message reads the player's current time, casts it to int,
 * passes it to updatePlaybackTime and queues the next message 1000 ms later.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Handler;
import android.os.Message;

class PlaybackTimeHandler extends Handler {

	final VideoPlayerActivity activity;
	
	PlaybackTimeHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int curTime = (int) activity.player.getTime();
		activity.player.getLength();

		activity.updatePlaybackTime(curTime);

		activity.timeHandler.sendEmptyMessageDelayed(0, 1000);
	}
	
}
