/*
 * Tests the about, text and feedback screens by calling their click methods with null views, then
 * reading the results from started intents, toasts and the server's feedback list. The long-press
 * test feeds the logo synthetic touch events and moves the clock to the exact 5000 ms mark. It
 * shows that the toast appears only when the hold completes, and that a larger move or an early
 * release cancels the hold.
 */
package com.valroza.mty.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.R;
import com.valroza.mty.activitys.user.AccountTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * About us with its long press, the terms and privacy texts, and feedback.
 */
public class AboutUsTest extends AccountTestCase {

	private static void touch(View view, int action, int x, int y) {
		// Down time and event time are both 0, and the clock is moved only through advance.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void aboutShowsTheVersionAndOpensTheTexts() {
		AboutUsActivity about = start(AboutUsActivity.class, new Intent());
		assertEquals("V3.0.0", text(about, R.id.tv_banben));
		about.UserAgreementClick(null);
		Intent terms = nextStarted(about);
		about.ystkClick(null);
		Intent privacy = nextStarted(about);
		// A flag of 1 opens the terms and 0 opens the privacy text, as the titles checked below
		// confirm.
		assertEquals(1, terms.getIntExtra("flag", -1));
		assertEquals(0, privacy.getIntExtra("flag", -1));
		Mty_Text_Activity text = start(Mty_Text_Activity.class, terms);
		assertEquals("服务条款", text(text, R.id.text_title));
		assertTrue(text(text, R.id.text_content).startsWith("乐途旅行服务条款"));
		text = start(Mty_Text_Activity.class, privacy);
		assertEquals("隐私条款", text(text, R.id.text_title));
		assertTrue(text(text, R.id.text_content).startsWith("乐途旅行隐私条款"));
	}

	@Test
	public void holdingTheLogoFiveSecondsShowsChannelAndVersion() {
		AboutUsActivity about = start(AboutUsActivity.class, new Intent());
		View logo = about.findViewById(R.id.mtyLogoView);
		touch(logo, MotionEvent.ACTION_DOWN, 100, 100);
		// The move is 45 px on each axis from the press point, which is the largest move that
		// still keeps the press.
		touch(logo, MotionEvent.ACTION_MOVE, 145, 55);
		// At 4999 ms nothing has been shown; the next millisecond completes the 5000 ms hold.
		advance(4999);
		assertEquals(0, ShadowToast.shownToastCount());
		advance(1);
		assertEquals("official,3.0.0,3000", toast());
		// moving more than 45 px, or letting go early, cancels the press
		touch(logo, MotionEvent.ACTION_DOWN, 100, 100);
		// A 46 px move cancels this press. The next down starts a new press, which the up at 1000
		// ms cancels. So 5000 ms more still leaves only the one earlier toast.
		touch(logo, MotionEvent.ACTION_MOVE, 100, 146);
		touch(logo, MotionEvent.ACTION_DOWN, 100, 100);
		advance(1000);
		touch(logo, MotionEvent.ACTION_UP, 100, 100);
		advance(5000);
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void feedbackIsRefusedWhenEmptyAndStoredWhenSent() {
		FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
		feedback.FeedbackClick(null);
		assertEquals("请输入反馈信息", toast());
		type(feedback, R.id.feedback_edit, "希望增加更多城市");
		feedback.FeedbackClick(null);
		waitFor(feedback::isFinishing);
		assertEquals("提交反馈成功，感谢您的反馈，我们将积极改进！", toast());
		// The server stores the feedback text after a leading colon.
		assertEquals(":希望增加更多城市", server.users.feedback.get(0));
	}
}
