/*
 * Loop that, while activity.polling is true, checks every second whether the player is recording
 * and sends 0 (recording) or 1 to activity.handler.
 */
package com.valroza.mty.activitys.recommend;

class RecordingStatusPoller implements Runnable{

	final VideoPlayerActivity activity;
	
	RecordingStatusPoller(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		
		while(activity.polling) {
			try {
				if (activity.player.videoIsRecording()) {
					activity.handler.sendEmptyMessage(0);
				} else {
					activity.handler.sendEmptyMessage(1);
				}
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
