/*
 * Sets up the account screens' tests. Each test starts with no stored user and ends with sharing
 * set back to failing. Its helpers sign in through the test server and read or drive views by id.
 */
package com.valroza.mty.activitys.user;

import android.app.Activity;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the account screens' tests: each starts signed out, with the share stand-in failing.
 */
public abstract class AccountTestCase extends AppTestCase {

	@Before
	public void signedOut() {
		Mty_Application.updateUserInfo(null);
	}

	@After
	public void resetShare() {
		// The share outcome is set through a static call, so a test that turns it on would leak
		// into later tests without this reset.
		ShareSDK.setShareSucceeds(false);
	}

	/** Signs the device in at the stand-in and lets the app fetch and store the user. */
	protected void signIn(String phone) {
		server.users.login(Mty_Application.deviceId, phone);
		Mty_Application.requestUserInfo(null, 0);
		// Blocks until the fetched user's phone matches, so the new user is in place when signIn
		// returns.
		waitFor(() -> Mty_Application.userInfo.getPhone().equals(phone));
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
