/*
 * On each message, if the view is enabled, advances one frame and asks view.animator to schedule
 * the next one after view.maxStep.
 */
package com.view;

import android.os.Handler;
import android.os.Message;

final class LjybViewRedrawHandler extends Handler {
    final LJYB_View view;
    
	LjybViewRedrawHandler(LJYB_View view) {
		this.view = view;
	}

	public void handleMessage(Message message) {
		if (view.enabled) {
			view.updateFrame();
			view.animator.scheduleDelayed(view.maxStep);
		}
	}
}
