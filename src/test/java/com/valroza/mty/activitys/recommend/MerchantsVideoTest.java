/*
 * Follows a merchant's videos from the details screen. The count view opens the video list, a live
 * grid item opens the player, and two taps on the record button start and then stop a recording.
 * Stopping sends a sign-in to the server. Both screens are built with ActivityController and torn
 * down in finally through pause, stop and destroy. A merchant with no videos shows a dialog and
 * starts nothing.
 */
package com.valroza.mty.activitys.recommend;

import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.open;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;
import com.view.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The merchant's videos and the player with its recorded sign-in. Both screens register with
 * the player's process-wide event registry, so each test destroys them.
 */
public class MerchantsVideoTest extends AppTestCase {

	@Test
	public void aLiveVideoPlaysAndItsRecordingSignsIn() throws Exception {
		MerchantsDetailsActivity details = open("b1");
		details.videoTotalView.performClick();
		// setup runs create, start and resume, so the live grid is laid out and filled before it
		// is read.
		ActivityController<MerchantsVideoActivity> videos = Robolectric.buildActivity(MerchantsVideoActivity.class, nextStarted(details)).setup();
		ActivityController<VideoPlayerActivity> player = null;
		try {
			AdapterView<?> live = (AdapterView<?>) videos.get().findViewById(R.id.realvideo_gridview);
			assertEquals(1, live.getAdapter().getCount());
			live.performItemClick(null, 0, 0);
			advance(0);
			Intent next = nextStarted(videos.get());
			assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
			player = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup();
			VideoPlayerActivity screen = player.get();
			// The record label shows the start text once the player is ready to record.
			waitFor(() -> text(screen.recordText).equals("开始录像"));
			screen.recordButton.performClick();
			waitFor(() -> text(screen.recordText).equals("停止录像"));
			screen.recordButton.performClick();
			// While the sign-in is pending the button cannot be clicked, so no second stop can be
			// sent. It becomes clickable again after the success toast.
			assertFalse(screen.recordButton.isClickable());
			waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(screen.recordButton.isClickable());
			// Exactly one sign-in reaches the server, and its file name begins with signin_.
			assertEquals(1, server.busi.signIns.size());
			assertTrue(server.busi.signIns.get(0).getString("file").startsWith("signin_"));
		} finally {
			// player stays null if the test failed before it was built; in that case only the
			// video list is torn down.
			if (player != null) {
				player.pause().stop().destroy();
			}
			videos.pause().stop().destroy();
		}
	}

	@Test
	public void aMerchantWithoutVideosSaysSo() {
		MerchantsDetailsActivity details = open("b2");
		details.videoTotalView.performClick();
		// b2 has no videos, so the tap shows a ConfirmDialog instead of starting the list.
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("暂未接入视频，敬请期待！", text((TextView) dialog.findViewById(R.id.dialog_content)));
		// Confirming only closes the dialog, and no screen is started.
		dialog.findViewById(R.id.dialog_sure).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, nextStarted(details));
	}
}
