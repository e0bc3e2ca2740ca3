/*
 * Checks UserSettingActivity with the app's storage redirected to a temporary folder. Its rows
 * open their screens, and log out clears the session and the stored user. The cache size counts
 * and clears only some folders. The update check compares the test server's latest and minimum
 * versions with the app's 3.0.0. It then says the app is current, offers an update, or forces one
 * whose cancel exits.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.data.db.LocationStore;
import com.tools.CommonUtils;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.AboutUsActivity;
import com.valroza.mty.activitys.FeedBackActivity;
import com.valroza.mty.activitys.WebViewActivity;
import com.view.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;

/**
 * The settings screen: rows, cache size and clearing, the update check, log out.
 */
public class UserSettingTest extends AccountTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Holds the app's own storage path while a test runs on the temporary folder.
	 */
	private String storageDir;

	@Before
	public void storage() {
		storageDir = Mty_Application.storageDir;
		Mty_Application.storageDir = folder.getRoot().getPath() + "/";
		// Gives the external storage directory 100000 blocks in every count, so space queries on
		// it return these figures.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	@After
	public void restoreStorage() {
		// Puts the path back so later test classes do not write into a deleted folder.
		Mty_Application.storageDir = storageDir;
	}

	private UserSettingActivity open() {
		return start(UserSettingActivity.class, new Intent());
	}

	/**
	 * Writes size zero bytes at path under the temporary folder, making parent folders first.
	 */
	private File file(String path, int size) throws IOException {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[size]);
		}
		return file;
	}

	@Test
	public void rowsOpenTheirScreens() {
		UserSettingActivity settings = open();
		assertEquals("V3.0.0", text(settings, R.id.user_setting_version));
		// Signed out, the log-out row is hidden, and so is the update mark.
		assertEquals(View.GONE, settings.findViewById(R.id.user_setting_loginout).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.user_setting_hasupdata).getVisibility());
		click(settings, R.id.use_help_layout);
		Intent help = nextStarted(settings);
		assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
		assertTrue(help.getStringExtra("loadUrl").startsWith("http"));
		click(settings, R.id.public_phone_layout);
		// The phone row's intent carries a tel: URI.
		assertEquals("tel:400-123-4567", nextStarted(settings).getData().toString());
		click(settings, R.id.aboutus_layout);
		assertEquals(AboutUsActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
		click(settings, R.id.tips_layout);
		assertEquals(FeedBackActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
	}

	@Test
	public void logOutForgetsTheSessionAndTheStoredUser() {
		signIn("13800138000");
		UserSettingActivity settings = open();
		assertEquals(View.VISIBLE, settings.findViewById(R.id.user_setting_loginout).getVisibility());
		click(settings, R.id.user_setting_loginout);
		waitFor(settings::isFinishing);
		assertTrue(server.users.sessions.isEmpty());
		assertEquals("", Mty_Application.userInfo.getUserName());
		assertEquals(0, LocationStore.queryAll(Mty_Application.databaseHelper, Mty_Application.userTable).length);
	}

	@Test
	public void cacheSizeAndClearingKeepHdimgAndShare() throws IOException {
		File ad = file("HDIMG/hdimg", 1024 * 1024);
		File share = file("SHARE/mty_share.png", 2048);
		File cached = file("cache/a.jpg", 512 * 1024);
		UserSettingActivity settings = open();
		// 1024 KiB + 512 KiB = 1536 KiB shows as 1.50MB.
		assertEquals("1.50MB", text(settings, R.id.user_setting_cache));
		click(settings, R.id.clean_rom_layout);
		waitFor(() -> !text(settings, R.id.user_setting_cache).equals("1.50MB"));
		// After clearing, only HDIMG and SHARE remain, and the size reads 1.00MB.
		assertEquals("1.00MB", text(settings, R.id.user_setting_cache));
		assertTrue(ad.exists() && share.exists());
		assertFalse(cached.exists() || cached.getParentFile().exists());
		ad.delete();
		file("cache/b.jpg", 1536);
		// With HDIMG gone, SHARE's 2048 bytes and b.jpg's 1536 remain, yet the size is 1536 / 1024
		// = 1.50KB, so SHARE is left out of the count.
		assertEquals("1.50KB", CommonUtils.getCacheSizeText());
		new File(folder.getRoot(), "cache/b.jpg").delete();
		// An empty count shows as 0K rather than 0.00KB, even with the empty cache folder still
		// there.
		assertEquals("0K", CommonUtils.getCacheSizeText());
	}

	/** Runs the app's version check against the stand-in, then taps the update row. */
	private UserSettingActivity checkForUpdate(String latest, String min) {
		// Sets what the server reports as the newest version and the lowest allowed one.
		server.app.latestVersion = latest;
		server.app.minVersion = min;
		((Mty_Application) RuntimeEnvironment.getApplication()).reloadLocalData();
		// Reloading local data above ran the version check; the update preference is filled once
		// its reply is handled.
		waitFor(() -> Mty_Application.versionPrefs.getString("update", "").length() > 0);
		UserSettingActivity settings = open();
		click(settings, R.id.version_update_layout);
		// Lets the click's outcome, a toast or a dialog, appear before the caller checks it.
		advance(0);
		return settings;
	}

	@Test
	public void noNewerVersionSaysSo() {
		// The app is 3.0.0, so a latest version of 3.0.0 is not newer.
		UserSettingActivity settings = checkForUpdate("3.0.0", "3.0.0");
		assertEquals("已经是最新版本了呢~", toast());
		assertEquals(View.GONE, settings.findViewById(R.id.user_setting_hasupdata).getVisibility());
	}

	@Test
	public void updateDownloadsTheApkAndInstallsIt() {
		UserSettingActivity settings = checkForUpdate("3.1.0", "3.0.0");
		assertEquals(View.VISIBLE, settings.findViewById(R.id.user_setting_hasupdata).getVisibility());
		ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
		assertEquals("版本更新", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
		dialog.findViewById(R.id.dialog_sure).performClick();
		// A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
		// a local variable.
		Intent[] install = new Intent[1];
		waitFor(() -> (install[0] = nextStarted(settings)) != null);
		// The APK lands in the storage folder under the file name from the server's path, and must
		// hold all 48 KiB.
		File apk = new File(Mty_Application.storageDir + "/" + new File(server.app.apkPath).getName());
		assertEquals(Uri.fromFile(apk), install[0].getData());
		assertEquals(48 * 1024, apk.length());
	}

	@Test
	public void cancellingAnOptionalUpdateClosesTheDialog() {
		checkForUpdate("3.1.0", "3.0.0");
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_canel).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancellingAForcedUpdateExits() {
		// A minimum of 3.1.0 is above the app's 3.0.0, so this update is forced.
		checkForUpdate("3.1.0", "3.1.0");
		Dialog dialog = ShadowDialog.getLatestDialog();
		SecurityManager manager = System.getSecurityManager();
		// Replaces the security manager so System.exit throws instead of ending the test JVM,
		// while every other permission check passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkPermission(Permission permission, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.findViewById(R.id.dialog_canel).performClick();
			// Reached only if cancelling returned without calling System.exit.
			fail();
		} catch (SecurityException e) {
			// Exit status 0 is what the forced-update cancel passes.
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restores the previous manager whatever happened.
			System.setSecurityManager(manager);
		}
	}
}
