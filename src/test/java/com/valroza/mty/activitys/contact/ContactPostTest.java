/*
 * Covers writing a community post. It takes in the picture picker fed by the Gallery provider, the
 * send screen and its checks, captions through the revamp screen, a place from the address screen,
 * the payload the server stores, and the preview. Screens that hand back a result are started on
 * their own; their result intents are passed to the caller with receiveResult, in place of the
 * system's activity-result round trip. The server starts with eleven posts, so a successful send
 * makes twelve and puts the new one at index 0.
 */
package com.valroza.mty.activitys.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.model.AddressGroup;
import com.valroza.mty.model.Article;
import com.valroza.mty.model.ImageItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Writing a post: pictures, captions, a place, the checks, sending and the preview. */
public class ContactPostTest extends CommunityTestCase {

	/** Cell i of the picker's grid (cell 0 is the camera) as the adapter binds it. */
	static View cell(Activity picker, int i) {
		GridView grid = (GridView) picker.findViewById(R.id.gv_show_picture);
		// A null convertView makes the adapter build a fresh cell, so its state reflects the
		// latest selection.
		return grid.getAdapter().getView(i, null, grid);
	}

	static Contact_Picture_Activity openPicker(Intent intent, int pictures) {
		Contact_Picture_Activity picker = start(Contact_Picture_Activity.class, intent);
		// The grid holds one cell per picture plus the camera cell, so two pictures mean three
		// cells. The wait ends once all of them are loaded.
		waitFor(() -> ((GridView) picker.findViewById(R.id.gv_show_picture)).getAdapter().getCount() == pictures + 1);
		return picker;
	}

	/**
	 * The send and revamp screens both use edit_content for their text, so this helper serves
	 * both.
	 */
	static void type(Activity screen, String text) {
		((EditText) screen.findViewById(R.id.edit_content)).setText(text);
	}

	@Test
	public void aPostedArticleAppearsAtTheTopOfTheFeed() throws Exception {
		signIn(EXPERT, "2");
		gallery(2);
		ContactFragment feed = openFeed();
		// The send button shows for an expert, user type "2".
		assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.image_send).getVisibility());
		feed.getView().findViewById(R.id.image_send).performClick();
		Contact_Picture_Activity picker = openPicker(nextStarted(host.get()), 2);
		cell(picker, 1).performClick();
		// Cells 1 and 2 select both gallery pictures, so the label counts 2 of 9.
		cell(picker, 2).performClick();
		assertEquals("下一步(2/9)", text(picker.getWindow().getDecorView(), R.id.tv_send));
		picker.findViewById(R.id.tv_send).performClick();

		Contact_Send_Activity send = start(Contact_Send_Activity.class, nextStarted(picker));
		type(send, "江边散步");
		// Calls the send handler directly, with no view.
		send.Send(null);
		waitFor(send::isFinishing);
		// The eleven seeded posts plus this one.
		assertEquals(12, server.community.posts.size());

		// The new post shows only after the host is paused and resumed and a second has passed.
		host.pause().resume();
		advance(1000);
		waitFor(() -> feed.items.size() == 9 && "江边散步".equals(((Article) feed.items.get(0)).getText()));
		assertEquals(2, ((Article) feed.items.get(0)).getImages().size());
		// Posted just now, so the time line reads zero minutes ago.
		assertEquals("0分钟前", text(row(feed.listView, 0), R.id.tv_send_time));
	}

	@Test
	public void atMostNinePicturesWithThoseAlreadyAttached() throws Exception {
		gallery(10);
		Intent fromFeed = new Intent(RuntimeEnvironment.getApplication(), Contact_Picture_Activity.class).putExtra("from", "fragment");
		Contact_Picture_Activity picker = openPicker(fromFeed, 10);
		for (int i = 1; i <= 10; i++) {
			cell(picker, i).performClick();
		}
		// The tenth tap is refused with a toast, and the count stays at 9.
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		assertEquals("下一步(9/9)", text(picker.getWindow().getDecorView(), R.id.tv_send));
		assertFalse(picker.pictures.get(9).isSelected());
		// Deselecting one frees a slot: 8 of 9.
		cell(picker, 1).performClick();
		assertEquals("下一步(8/9)", text(picker.getWindow().getDecorView(), R.id.tv_send));

		// from the send screen with 7 attached: 2 more, handed back as the result
		Intent fromSend = new Intent(RuntimeEnvironment.getApplication(), Contact_Picture_Activity.class).putExtra("imageDataSize", 7);
		Contact_Picture_Activity more = openPicker(fromSend, 10);
		for (int i = 1; i <= 3; i++) {
			// With 7 attached only 9 − 7 = 2 remain, so the third tap is refused and the label
			// reads 2 of 2, under its finish wording.
			cell(more, i).performClick();
		}
		assertEquals("完成(2/2)", text(more.getWindow().getDecorView(), R.id.tv_send));
		more.findViewById(R.id.tv_send).performClick();
		// From the send screen the picker hands back a result instead of starting a new screen.
		assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
		assertEquals(2, ((List<?>) shadowOf(more).getResultIntent().getSerializableExtra("imageData")).size());
	}

	@Test
	public void sendingNeedsAnExpertSomeTextAndAPicture() {
		// User type "1" is not allowed to post.
		signIn(EXPERT, "1");
		Contact_Send_Activity send = start(Contact_Send_Activity.class, sendIntent());
		type(send, "你好");
		send.Send(null);
		assertEquals("请升级为旅游达人", ShadowToast.getTextOfLatestToast());
		// The check reads the type at send time, so setting it here takes effect on the next Send.
		Mty_Application.userInfo.setUserType("2");
		type(send, "");
		send.Send(null);
		assertEquals("还是写点什么吧", ShadowToast.getTextOfLatestToast());
		type(send, "你好");
		send.Send(null);
		// The checks run in order: expert, then text, then a picture. Each failure shows a toast
		// and leaves the screen open.
		assertEquals("请至少选择一张图片", ShadowToast.getTextOfLatestToast());
		assertFalse(send.isFinishing());
		// Still eleven: nothing reached the server.
		assertEquals(11, server.community.posts.size());
	}

	@Test
	public void aTurnedPictureShowsTurnedOnTheSendScreen() throws Exception {
		Intent intent = sendIntent(picture("turned", 60, 40));
		((ImageItem) ((List<?>) intent.getSerializableExtra("imageData")).get(0)).setRotation(90);
		Contact_Send_Activity send = start(Contact_Send_Activity.class, intent);
		GridView grid = (GridView) send.findViewById(R.id.gv_add_picture);
		ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_picture);
		// The thumbnail loads asynchronously.
		waitFor(() -> thumb.getDrawable() != null);
		Bitmap shown = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
		assertTrue(shown.getHeight() > shown.getWidth());
	}

	@Test
	public void thePayloadCarriesTextCaptionsPlaceAndPosition() throws Exception {
		signIn(EXPERT, "2");
		locate();
		Contact_Send_Activity send = start(Contact_Send_Activity.class, sendIntent(picture("p", 60, 40)));

		GridView grid = (GridView) send.findViewById(R.id.gv_add_picture);
		// Clicking the first picture opens the caption screen for it.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent caption = nextStarted(send);
		Contact_Picture_Revamp_Activity revamp = start(Contact_Picture_Revamp_Activity.class, caption);
		type(revamp, "江景");
		revamp.findViewById(R.id.tv_finish).performClick();
		// Hands the revamp screen's result to the send screen, as a return from it would.
		shadowOf(send).receiveResult(caption, Activity.RESULT_OK, shadowOf(revamp).getResultIntent());

		send.findViewById(R.id.layout_address).performClick();
		Intent place = nextStarted(send);
		Contact_Address_Activity places = start(Contact_Address_Activity.class, place);
		// Both sections have loaded.
		waitFor(() -> places.nearAddresses.size() == 2);
		// sections: past places (a header and 4 rows), then nearby: its header at 5, the nearest at 6
		places.addressList.performItemClick(null, 6, 6);
		shadowOf(send).receiveResult(place, Activity.RESULT_OK, shadowOf(places).getResultIntent());
		assertEquals("重庆市南岸区南山路", text(send.getWindow().getDecorView(), R.id.tv_address));

		type(send, "看江");
		send.Send(null);
		waitFor(() -> server.community.posts.size() == 12);
		JSONObject post = server.community.posts.get(0);
		assertEquals("看江", post.getString("content"));
		assertEquals("no", post.getString("position"));
		assertEquals("南山植物园", post.getString("busiName"));
		assertEquals("b1", post.getString("busiId"));
		assertEquals(29.56, post.getDouble("lat"), 1e-9);
		assertEquals(106.55, post.getDouble("lng"), 1e-9);
		JSONObject image = post.getJSONArray("images").getJSONObject(0);
		assertEquals("江景", image.getString("content"));
		// The image is scaled to the screen width and keeps its 60:40 shape. With a width of 480,
		// the height is 480 × 40 / 60 = 320, allowing one for rounding.
		assertEquals(Mty_Application.screenWidth, image.getInt("width"));
		assertEquals(Mty_Application.screenWidth * 40 / 60, image.getInt("height"), 1);
	}

	@Test
	public void placesShowPastAndNearbyOnesAndASearchResultCanBePicked() {
		signIn(EXPERT, "2");
		locate();
		Contact_Address_Activity places = start(Contact_Address_Activity.class,
				new Intent(RuntimeEnvironment.getApplication(), Contact_Address_Activity.class));
		waitFor(() -> places.nearAddresses.size() == 2);
		// Section 0 lists past places; section 1 lists the nearby ones.
		List<AddressGroup> past = ((AddressGroup) places.nearAddresses.get(0)).getChildren();
		assertEquals("最近去过", ((AddressGroup) places.nearAddresses.get(0)).getTitle());
		assertEquals(4, past.size());
		assertEquals("南山植物园", past.get(0).getName());
		List<AddressGroup> near = ((AddressGroup) places.nearAddresses.get(1)).getChildren();
		assertEquals(3, near.size());
		assertEquals("磁器口古镇", near.get(1).getName());

		places.searchEdit.setText("古镇");
		// Runs the search directly; its results show in cityList.
		places.Find(null);
		waitFor(() -> places.cityList.getVisibility() == View.VISIBLE);
		assertEquals(1, places.cityList.getAdapter().getCount());
		// Picking the only result finishes the screen with that place's name and id.
		places.cityList.performItemClick(null, 0, 0);
		assertTrue(places.isFinishing());
		Intent result = shadowOf(places).getResultIntent();
		assertEquals("磁器口古镇", result.getStringExtra("busiName"));
		assertEquals("b2", result.getStringExtra("busiId"));
	}

	@Test
	public void thePreviewSendsThePostAndClosesTheSendScreen() throws Exception {
		signIn(EXPERT, "2");
		locate();
		Contact_Send_Activity send = start(Contact_Send_Activity.class, sendIntent(picture("p", 60, 40)));
		type(send, "预览一下");
		send.findViewById(R.id.tv_preview).performClick();
		Contact_Send_Preview_Activity preview = start(Contact_Send_Preview_Activity.class, nextStarted(send));
		assertEquals("预览一下", text(preview.getWindow().getDecorView(), R.id.tv_content));
		assertEquals(View.VISIBLE, preview.findViewById(R.id.layout_item1).getVisibility());
		assertEquals(View.GONE, preview.findViewById(R.id.layout_item2).getVisibility());
		preview.Send(null);
		waitFor(preview::isFinishing);
		// Sending from the preview also finishes the send screen behind it.
		assertTrue(send.isFinishing());
		JSONObject post = server.community.posts.get(0);
		assertEquals("预览一下", post.getString("content"));
		assertEquals(29.56, post.getDouble("lat"), 1e-9);
		assertEquals(106.55, post.getDouble("lng"), 1e-9);
	}
}
