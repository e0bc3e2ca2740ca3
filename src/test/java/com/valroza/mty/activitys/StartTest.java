/*
 * Launches the app through its main intent and follows the splash to the screen it starts next, or
 * to the dialog it shows instead. The version answer must be stored in versionPrefs before the
 * splash's delayed step runs, so launch waits for it first. Two launches in one test end on
 * different screens, so what marks the first run is kept between launches.
 */
package com.valroza.mty.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.view.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the launcher's splash, the version check, then the guide on a first run and the main
 * screen on a later one, or the forced-update dialog.
 */
public class StartTest extends AppTestCase {

	/** Launches the app and returns the screen the splash goes on to, or null when it shows a dialog instead. */
	private static Intent launch() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
		// the looper's clock stands until the version check is answered, so the splash's delayed step waits for it
		waitFor(() -> !Mty_Application.versionPrefs.getString("update", "").equals(""), 0);
		// A one-element array lets the lambda store the intent it found, because a lambda can only
		// capture effectively final locals.
		final Intent[] next = new Intent[1];
		// Either outcome ends the wait: a started screen, or a dialog when the splash stops at the
		// update prompt. In the dialog case next[0] stays null.
		waitFor(() -> (next[0] = nextStarted(login)) != null || ShadowDialog.getLatestDialog() != null);
		return next[0];
	}

	@Test
	public void firstStartShowsTheGuideAndALaterOneTheMainScreen() {
		assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals(MenuGroupFragmentActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void forceActionShowsTheUpdateDialog() {
		// Raising both the latest and the minimum version to 9.0.0 makes the stored action
		// "force", which is checked after the launch.
		server.app.latestVersion = "9.0.0";
		server.app.minVersion = "9.0.0";
		assertNull(launch());
		assertEquals("force", Mty_Application.versionPrefs.getString("action", ""));
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
	}
}
