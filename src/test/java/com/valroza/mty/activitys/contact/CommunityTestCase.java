/*
 * Gives the community tests a shared base. It provides an in-memory gallery registered under
 * MediaStore's authority, sign-in with a chosen user type, a fixed location, and helpers that open
 * the main screen on its community tab and read rows as the adapter builds them. Before each test
 * the static flags are reset and a fresh Gallery is registered, so pictures added by gallery() do
 * not carry over between tests. After each test, sharing is switched back to failing. Sign in and
 * locate before openFeed, and fill the gallery before a picker opens.
 */
package com.valroza.mty.activitys.contact;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.MenuGroupFragmentActivity;
import com.valroza.mty.model.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** What the community tests share: the main screen's community tab, gallery pictures, row views. */
public abstract class CommunityTestCase extends AppTestCase {
	/** The seeded expert (userId "1", userType "2"). */
	static final String EXPERT = "13800138000";

	/** The gallery: MediaStore's image rows, which the app queries through the content resolver. */
	public static class Gallery extends ContentProvider {
		/**
		 * Holds the inserted values in insertion order; a row's position plus one serves as its
		 * _ID.
		 */
		final List<ContentValues> rows = new ArrayList<ContentValues>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Walks from last to first, so the newest picture comes first: after two inserts the
			// cursor yields ids 2 then 1.
			for (int i = rows.size() - 1; i >= 0; i--) {
				Object[] row = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					// _ID is worked out from the position rather than stored; any other requested
					// column that was never put comes back null.
					row[c] = projection[c].equals(MediaStore.Images.Media._ID) ? i + 1 : rows.get(i).get(projection[c]);
				}
				cursor.addRow(row);
			}
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			rows.add(values);
			// After the first insert rows.size() is 1, so the returned uri ends in /1, the same id
			// query gives that row.
			return ContentUris.withAppendedId(uri, rows.size());
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Set by openFeed; tests read the intents started from the main screen through it. It is null
	 * until openFeed runs.
	 */
	ActivityController<MenuGroupFragmentActivity> host;

	@Before
	public void resetCommunity() {
		// Static state survives between tests in one process, so the scroll flag and the user type
		// are cleared here.
		ContactFragment.scrollToTop = false;
		Mty_Application.userInfo.setUserType("");
		// Registers a new, empty Gallery for every test.
		Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
	}

	@After
	public void resetShare() {
		// Share success is a static switch; a test that turns it on would otherwise leave later
		// shares succeeding.
		ShareSDK.setShareSucceeds(false);
	}

	/** Signs this device in as the seeded user with this phone, with that user's type in the app. */
	void signIn(String phone, String userType) {
		server.users.login(Mty_Application.deviceId, phone);
		Mty_Application.userInfo.setUserType(userType);
	}

	/** Puts the device in Chongqing, after the location stand-in's first fix (none: no position set). */
	static void locate() {
		// advance(0) runs whatever is already due, so the first fix is over before the coordinates
		// are set.
		advance(0);
		Mty_Application.locationInfo.setLatitude(29.56);
		Mty_Application.locationInfo.setLongitude(106.55);
		Mty_Application.locationInfo.setCityId("11836");
	}

	/** Opens the main screen's community tab and waits for the feed's first page. */
	ContactFragment openFeed() {
		host = Robolectric.buildActivity(MenuGroupFragmentActivity.class).setup();
		// Clicking this tab is what makes the main screen add the community fragment.
		host.get().findViewById(R.id.menuLayout2).performClick();
		ContactFragment feed = null;
		// Keeps the last ContactFragment in the manager. If none is found, feed stays null and the
		// wait below throws.
		for (Fragment tab : host.get().getSupportFragmentManager().getFragments()) {
			feed = tab instanceof ContactFragment ? (ContactFragment) tab : feed;
		}
		// Copied to an effectively final local so the lambda can capture it.
		ContactFragment shown = feed;
		// The wait also ends on the no-data tip, so openFeed returns for empty and failed feeds
		// too.
		waitFor(() -> shown.items.size() > 0 || shown.noDataLayout.getVisibility() == View.VISIBLE);
		return shown;
	}

	/** Row i of a pull-to-refresh list (its header row comes first), as the adapter binds it. */
	static View row(ListView list, int i) {
		// Adds one to skip the header, so row(list, 0) is adapter position 1. A null convertView
		// builds a fresh view each call, so a row fetched before a click still shows old values;
		// fetch it again afterwards.
		return list.getAdapter().getView(i + 1, null, list);
	}

	/** The pull line in the list's header row: "正在刷新..." while a refresh is under way, else "". */
	static String pullLine(ListView list) {
		// The header is adapter position 0, and its second child holds the pull text.
		return ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)).getText().toString();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** A JPEG file of the given size. */
	static String picture(String name, int width, int height) throws Exception {
		// The file is named after name in the cache dir, so two calls with the same name write the
		// same file.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A blank bitmap written as a quality-90 JPEG; only its width and height matter to the
			// tests.
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	/** Puts n pictures (60x40) into the gallery through the content resolver. */
	static void gallery(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			ContentValues values = new ContentValues();
			// DATA carries the file path the app loads the picture from; every picture is 60 wide
			// by 40 high.
			values.put(MediaStore.Images.Media.DATA, picture("g" + i, 60, 40));
			values.put(MediaStore.Images.Media.DISPLAY_NAME, "g" + i + ".jpg");
			// Goes through the resolver so that the Gallery registered in resetCommunity receives
			// the row.
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
	}

	/** The send screen's extra: one picture per path, as the picker hands them on. */
	static Intent sendIntent(String... paths) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		for (String path : paths) {
			ImageItem item = new ImageItem();
			item.setImagePath(path);
			item.setThumbnailPath(path);
			items.add(item);
		}
		// The pictures ride under the "imageData" extra, which the send screen reads.
		return new Intent(RuntimeEnvironment.getApplication(), Contact_Send_Activity.class).putExtra("imageData", items);
	}
}
