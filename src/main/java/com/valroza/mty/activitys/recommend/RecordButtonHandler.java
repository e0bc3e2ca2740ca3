/*
 * Sets the record button label from status codes: what 0, which RecordingStatusPoller sends while
 * recording, shows the stop text, and 1 shows the start text.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Handler;
import android.os.Message;

class RecordButtonHandler extends Handler{

	final VideoPlayerActivity activity;
	
	RecordButtonHandler(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		
		switch(msg.what){
		case 0:
			activity.recordText.setText("停止录像");
			break;
		case 1:
			activity.recordText.setText("开始录像");
			break;
		}
		super.handleMessage(msg);
	}
	
}
