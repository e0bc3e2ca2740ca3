/*
 * Exercises the community feed through ContactFragment. Rows are fetched again through the adapter
 * after each change, because an earlier view keeps its old values. The tests rely on the seeded
 * feed: eleven posts served nine per page, a first post with one like, three forwards and five
 * pictures, and a fourth post with no merchant. Pull-down reloads page one and pull-up appends the
 * next page. Sharing goes through the dialog panel and raises the forward count only when ShareSDK
 * is set to succeed.
 */
package com.valroza.mty.activitys.contact;

import static com.valroza.mty.activitys.user.OrdersTest.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.ShareSDK;

import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;
import com.valroza.mty.model.Article;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The community feed: pages, likes, shares, pictures, the poster and the merchant. */
public class ContactFeedTest extends CommunityTestCase {

	@Test
	public void aLikeCountsOnce() {
		signIn(EXPERT, "2");
		ContactFragment feed = openFeed();
		View row = row(feed.listView, 0);
		assertEquals("1", text(row, R.id.tv_good_num));
		// Two taps in a row: the count goes from 1 to 2 once, and the server's liker set for a11
		// gains user "1".
		row.findViewById(R.id.layout_good).performClick();
		row.findViewById(R.id.layout_good).performClick();
		assertEquals("2", text(row(feed.listView, 0), R.id.tv_good_num));
		waitFor(() -> server.community.likers.get("a11").contains("1"));

		// After the reload the count and the liked state come from the server. A third tap still
		// leaves two likers, so a like is never counted twice.
		feed.onPullDownToRefresh();
		// Nine items means the first page has been reloaded.
		waitFor(() -> feed.items.size() == 9);
		row = row(feed.listView, 0);
		assertEquals("2", text(row, R.id.tv_good_num));
		row.findViewById(R.id.layout_good).performClick();
		assertEquals("2", text(row(feed.listView, 0), R.id.tv_good_num));
		assertEquals(2, server.community.likers.get("a11").size());
	}

	@Test
	public void pagesComeNineAtATimeUntilNoneAreLeft() {
		ContactFragment feed = openFeed();
		assertEquals(9, feed.items.size());
		// The second page brings the last two posts: 9 + 2 = 11.
		feed.onPullUpToRefresh();
		waitFor(() -> feed.items.size() == 11);
		// A third page finds nothing: the list stays at 11 and a toast says there is no more data.
		feed.onPullUpToRefresh();
		waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(11, feed.items.size());
		assertEquals("第一次来重庆", ((Article) feed.items.get(10)).getText());

		// Pull-down replaces the 11 items with the first page of 9 rather than adding to them.
		feed.onPullDownToRefresh();
		waitFor(() -> feed.items.size() == 9);
		assertEquals("南山的樱花开了，周末去看看", text(row(feed.listView, 0), R.id.tv_content));
	}

	@Test
	public void anEmptyOrFailedFeedShowsItsTip() {
		server.community.posts.clear();
		ContactFragment feed = openFeed();
		assertEquals("暂无数据", text(feed.noDataLayout, R.id.tipsTextView));
		pullDown(feed.listView);
		assertEquals("正在刷新...", pullLine(feed.listView));
		// Once all pending work has run, the refresh is over and the header line is blank again.
		waitForRest();
		assertEquals("暂无数据", text(feed.noDataLayout, R.id.tipsTextView));
		assertEquals("", pullLine(feed.listView));
		// With the server stopped, a fresh openFeed gets a failed request and shows the failure
		// tip instead of the empty one.
		server.stop();
		assertEquals("加载失败", text(openFeed().noDataLayout, R.id.tipsTextView));
	}

	@Test
	public void rowsExpandTheirPicturesAndOpenThePosterAndTheMerchant() {
		ContactFragment feed = openFeed();
		View row = row(feed.listView, 0);
		assertEquals(View.GONE, row.findViewById(R.id.layout_show2).getVisibility());
		row.findViewById(R.id.layout_show_more).performClick();
		// Expanding rebinds the row, so it is fetched again.
		row = row(feed.listView, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.layout_show2).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.layout_item5).getVisibility());
		// Five pictures show, and the sixth slot stays hidden.
		assertEquals(View.GONE, row.findViewById(R.id.layout_item6).getVisibility());
		assertEquals("旅游达人", text(row, R.id.tv_title));

		row.findViewById(R.id.image_head).performClick();
		Intent poster = nextStarted(host.get());
		assertEquals(Contact_User_Activity.class.getName(), poster.getComponent().getClassName());
		assertEquals("1", poster.getStringExtra("userId"));
		assertEquals("2", poster.getStringExtra("userLv"));
		assertEquals("爱旅行", poster.getStringExtra("signature"));

		row.findViewById(R.id.layout_details).performClick();
		Intent merchant = nextStarted(host.get());
		assertEquals(MerchantsDetailsActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals("b1", merchant.getStringExtra("busiId"));
		// a post without a merchant ("yes") opens nothing
		row(feed.listView, 3).findViewById(R.id.layout_details).performClick();
		// Null because tapping the merchant-less row started no activity.
		assertNull(nextStarted(host.get()));
	}

	/** Taps share on the first row and, in the share panel that opens, the first platform. */
	static void share(ContactFragment feed) {
		// Remembered so the wait can tell the new share panel from an earlier dialog. The second
		// share in one test would otherwise find the first panel.
		Dialog before = ShadowDialog.getLatestDialog();
		row(feed.listView, 0).findViewById(R.id.layout_share).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		ViewGroup platforms = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.share_platform_list);
		platforms.getChildAt(0).performClick();
	}

	@Test
	public void onlyACompletedShareRaisesTheForwardCount() {
		ContactFragment feed = openFeed();
		share(feed);
		// Sharing fails by default, so the forward count stays at 3.
		waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(3, ((Article) feed.items.get(0)).getTranspondNum());

		ShareSDK.setShareSucceeds(true);
		share(feed);
		// The raise arrives after the share completes, so the test waits for it rather than
		// asserting at once.
		waitFor(() -> ((Article) feed.items.get(0)).getTranspondNum() == 4);
		assertEquals("4", text(row(feed.listView, 0), R.id.tv_transpond_num));
	}
}
