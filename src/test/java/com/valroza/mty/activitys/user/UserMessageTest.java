/*
 * Checks UserMessageActivity's list without signing in. It starts with four messages, and each
 * pull up adds four after a second. A pull down does not shrink the count.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.valroza.mty.R;

import org.junit.Test;

/**
 * The message list, reshuffled by a pull down and grown by four on each pull up.
 */
public class UserMessageTest extends AccountTestCase {

	@Test
	public void pullsRefreshAndAppendMessages() {
		UserMessageActivity messages = start(UserMessageActivity.class, new Intent());
		assertEquals(4, messages.adapter.getCount());
		View row = messages.adapter.getView(0, null, new FrameLayout(messages));
		assertEquals("乐途资讯", text(row, R.id.item_message_title));
		assertEquals("2016.10.5", text(row, R.id.item_message_time));
		// The first message carries the unread icon.
		assertEquals(R.drawable.icon_message_notread, shadowOf(row.findViewById(R.id.item_message_readimg).getBackground()).getCreatedFromResId());
		messages.onPullUpToRefresh();
		advance(1000);
		assertEquals(8, messages.adapter.getCount());
		messages.onPullDownToRefresh();
		advance(1000);
		messages.onPullUpToRefresh();
		advance(1000);
		// The count is 4 + 4 = 8 before the pull down, and the next pull up makes 12, so the pull
		// down kept all 8.
		assertEquals(12, messages.adapter.getCount());
	}

	/**
	 * Reads a row's text here, since the inherited helper looks views up in an activity.
	 */
	private static String text(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}
}
