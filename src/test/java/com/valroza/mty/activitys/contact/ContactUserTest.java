/*
 * Opens the second feed row's poster page and checks that it lists only that user's five posts,
 * with the name, title and picture shape taken from them. It then empties the server's posts and
 * pulls down, so the page falls back to the no-data tip and its pull line clears.
 */
package com.valroza.mty.activitys.contact;

import static com.valroza.mty.activitys.user.OrdersTest.pullDown;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.valroza.mty.R;
import com.valroza.mty.model.Article;

import org.junit.Test;

/** A user's posts, opened from a poster's head in the feed. */
public class ContactUserTest extends CommunityTestCase {

	@Test
	public void aPostersPageShowsOnlyTheirPosts() {
		ContactFragment feed = openFeed();
		row(feed.listView, 1).findViewById(R.id.image_head).performClick();
		Contact_User_Activity page = start(Contact_User_Activity.class, nextStarted(host.get()));
		// Posts load asynchronously, so the test waits for the first page before counting.
		waitFor(() -> page.items.size() > 0);
		assertEquals(5, page.items.size());
		for (Object article : page.items) {
			assertEquals("2", ((Article) article).getUserId());
		}
		assertEquals("小李", text(page.getWindow().getDecorView(), R.id.tv_name));
		assertEquals("旅行者", text(page.getWindow().getDecorView(), R.id.tv_title));
		assertEquals("磁器口的麻花还是那个味道", text(row(page.listView, 0), R.id.tv_content));
		// its 600x400 picture keeps its shape
		ViewGroup.LayoutParams picture = row(page.listView, 0).findViewById(R.id.image_picture).getLayoutParams();
		// The height follows the width at 400/600, allowing one for rounding: a width of 600 gives
		// 400.
		assertEquals(picture.width * 400 / 600, picture.height, 1);

		// a row's head opens the poster's page too
		row(page.listView, 0).findViewById(R.id.image_head).performClick();
		assertEquals("2", nextStarted(page).getStringExtra("userId"));

		// the poster's posts are gone: a pull shows none and ends
		server.community.posts.clear();
		pullDown(page.listView);
		waitForRest();
		assertEquals("暂无数据", text(page.noDataLayout, R.id.tipsTextView));
		assertEquals("", pullLine(page.listView));
	}
}
