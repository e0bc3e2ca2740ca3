/*
 * Ends a pull-to-refresh on the message list. Codes 200 and 600 each clear the activity's refresh
 * state, redraw the adapter and tell the list the refresh is complete; other codes are ignored.
 */
package com.valroza.mty.activitys.user;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
	final UserMessageActivity activity;

	MessageHandler(UserMessageActivity usermessageactivity) {
		super();
		activity = usermessageactivity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 200:
			UserMessageActivity.endRefresh(activity);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			return;
		case 600:
			UserMessageActivity.endRefresh(activity);
			activity.adapter.notifyDataSetChanged();
			activity.listView.onRefreshComplete();
			break;
		}
	}
}
