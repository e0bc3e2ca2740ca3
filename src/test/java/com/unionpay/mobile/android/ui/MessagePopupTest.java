/*
 * Sets up a real activity through Robolectric, builds the popup with null as its second argument,
 * and calls its method with the decor view and a message text. It then expects the popup's boolean
 * query to be true.
 */
package com.unionpay.mobile.android.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The UnionPay message popup: one built with no message still shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {

	@Test
	public void aPopupBuiltWithoutAMessageStillShows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = activity.getWindow().getDecorView();
		a popup = new a(activity, null);
		popup.a(anchor, "卡号有误");
		assertTrue(popup.b());
	}
}
