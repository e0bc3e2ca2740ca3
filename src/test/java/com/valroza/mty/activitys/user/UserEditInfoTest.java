/*
 * Checks UserEditInfoActivity for a signed-in user. Nickname and birthday change through dialogs
 * and the sex through radio buttons, and Save sends them to the test server and updates the app's
 * stored user. The head picture goes from the pick popup through the gallery result to
 * ClipPictureActivity with the file path. It comes back as a clip result that Save uploads.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Edit the profile and save it; pick, clip and send a head picture.
 */
public class UserEditInfoTest extends AccountTestCase {
	/**
	 * Holds the PNG written as the picked photo; JUnit deletes it after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Presses the dialog's positive button, then advances so the click's handling has run before
	 * the screen is read.
	 */
	private static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		advance(0);
	}

	@Test
	public void editAndSaveTheProfile() {
		signIn("13800138000");
		UserEditInfoActivity edit = start(UserEditInfoActivity.class, new Intent());
		assertEquals("张三", text(edit, R.id.user_info_name));
		assertEquals("1990-05-12", text(edit, R.id.user_birthday));
		assertTrue(((RadioButton) edit.findViewById(R.id.man_button)).isChecked());
		click(edit, R.id.update_nick_layout);
		AlertDialog nick = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) nick.findViewById(R.id.edittext)).setText("旅行家");
		confirm(nick);
		assertEquals("旅行家", text(edit, R.id.user_info_nick));
		click(edit, R.id.update_birth_layout);
		AlertDialog birthday = ShadowAlertDialog.getLatestAlertDialog();
		DatePicker picker = (DatePicker) birthday.findViewById(R.id.datepicker);
		assertEquals(1990, picker.getYear());
		// DatePicker months count from 0, so month 5 is June and the screen shows it as 06.
		picker.updateDate(1991, 5, 1);
		confirm(birthday);
		assertEquals("1991-06-01", text(edit, R.id.user_birthday));
		click(edit, R.id.wamen_button);
		click(edit, R.id.update_password_layout);
		assertEquals("com.valroza.mty.activitys.UpdataPassWordActivity", nextStarted(edit).getComponent().getClassName());

		edit.Save(null);
		waitFor(edit::isFinishing);
		assertEquals("保存成功", toast());
		JSONObject user = server.users.byPhone.get("13800138000");
		assertEquals("旅行家", user.optString("nickName"));
		// The server keeps the birthday as the date's digits followed by a zero time.
		assertEquals("19910601000000", user.optString("birthday"));
		assertEquals("女", user.optString("sex"));
		// Save also updates the app's own user, not just the server's copy.
		assertEquals("旅行家", Mty_Application.userInfo.getNickName());
	}

	@Test
	public void headPictureIsPickedClippedAndSent() throws Exception {
		signIn("13800138000");
		// The head image's parent layout is the clickable row that opens the picture popup.
		UserEditInfoActivity edit = start(UserEditInfoActivity.class, new Intent());
		((View) edit.findViewById(R.id.user_info__head).getParent()).performClick();
		assertTrue(edit.headPopup.isShowing());
		edit.headPopup.getContentView().findViewById(R.id.linear_pick_photo).performClick();
		Intent pick = nextStarted(edit);
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		// a picked document with no file path column: said so, nothing started, the cursor closed
		RoboCursor document = new RoboCursor();
		document.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
		document.setResults(new Object[][] { { "photo.png" } });
		// Builds a document URI whose cursor holds only a display name, so no file path can be
		// read from it.
		Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A1");
		shadowOf(edit.getContentResolver()).setCursor(picked, document);
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("图片没找到", toast());
		assertTrue(document.isClosed());

		File photo = folder.newFile("photo.png");
		Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// A file URI points straight at the PNG, so its path reaches the clip screen unchanged.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Intent clipIntent = nextStarted(edit);
		assertEquals(photo.getPath(), clipIntent.getStringExtra("path"));

		ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, clipIntent).setup().get();
		advance(0);
		// Draws the clip view once at the screen's own size before Sure, as the frame tests do
		// before reading the frame.
		clip.clipView.draw(new Canvas(Bitmap.createBitmap(clip.screenWidth, clip.screenHeight, Bitmap.Config.ARGB_8888)));
		clip.Sure(null);
		advance(0);
		assertTrue(clip.isFinishing());
		Intent clipped = shadowOf(clip).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());

		// Hands the clip screen's result back to the editor as the answer to the clip request.
		shadowOf(edit).receiveResult(clipIntent, Activity.RESULT_OK, clipped);
		edit.Save(null);
		waitFor(edit::isFinishing);
		byte[] head = server.users.heads.get("1");
		// The upload starts with the JPEG start-of-image bytes, although the picked file was a
		// PNG.
		assertEquals((byte) 0xFF, head[0]);
		assertEquals((byte) 0xD8, head[1]);
		assertTrue(Mty_Application.userInfo.getHeadUrl().endsWith("user/head/1.jpg"));
	}
}
