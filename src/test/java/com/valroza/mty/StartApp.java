/*
 * Walks the app's screens the way a user sees them and saves each one as a PNG. follow lets a
 * screen settle, saves it and then calls next, which polls for the screen it starts and recurses
 * into it. Depth is capped so that a chain or loop of starts ends. The fields hold across both
 * runs: shot numbers the files in visit order over the whole walk, and main keeps the last main
 * screen reached so that start can tap its list at the end.
 */
package com.valroza.mty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.valroza.mty.activitys.LoginActivity;
import com.valroza.mty.activitys.MenuGroupFragmentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command's host part (see README): boots the app under Robolectric the way the
 * launcher does, against the server stand-in, lets the app's own flow go on and writes a PNG of
 * each screen it reaches into target/screens/. It starts the app twice, as a first run and a later
 * one, and on the later one taps the recommend tab's first item as a user would. Not part of the
 * test run: mvn test -Dtest=StartApp runs it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {
	private int shot;
	private MenuGroupFragmentActivity main;

	@Test
	public void start() throws Exception {
		new File("target/screens").mkdirs();
		for (int run = 0; run < 2; run++) {
			// setup runs create, start and resume, so the screen can draw before follow settles
			// it.
			follow(Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get(), 0);
		}
		if (main != null) {
			ListView list = (ListView) main.findViewById(R.id.recommend_listview);
			// Position 1 is the first item after the list's header, the same indexing the main
			// screen tests use; a null view is passed as the clicked row.
			list.performItemClick(null, 1, 1);
			next(main, 0);
		}
	}

	/** Shows a screen until it settles, saves it, then follows the screen it starts, if any. */
	private void follow(Activity activity, int depth) throws Exception {
		// Thirty settle rounds give 30 × 50 = 1500 ms of scheduler time and 30 × 30 = 900 ms of
		// real time for loads and animations before the shot.
		for (int i = 0; i < 30; i++) {
			settle();
		}
		save(activity);
		if (activity instanceof MenuGroupFragmentActivity) {
			main = (MenuGroupFragmentActivity) activity;
		}
		next(activity, depth);
	}

	/** Follows the screen an activity starts, if it starts one soon. */
	private void next(Activity activity, int depth) throws Exception {
		// This polls up to 100 rounds, which is 5000 ms of scheduler time, and stops at depth 5. A
		// screen that starts nothing, or a loop of screens, therefore ends the walk instead of
		// recursing forever.
		for (int i = 0; i < 100 && depth < 5; i++) {
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Intents without a component, such as a browser ACTION_VIEW, are skipped because
			// there is no class to build.
			if (next != null && next.getComponent() != null) {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				follow(Robolectric.buildActivity(type, next).setup().get(), depth + 1);
				return;
			}
			settle();
		}
	}

	private static void settle() throws InterruptedException {
		// advance moves Robolectric's clock, and the real sleep gives background threads time to
		// post their results to it.
		advance(50);
		Thread.sleep(30);
	}

	private void save(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		// Math.max keeps the bitmap at least 1 by 1 pixel, because createBitmap rejects a zero
		// size when the view has not been laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// %02d pads the counter, as in 01-LoginActivity.png, so file names sort in visit order up
		// to 99 shots.
		String name = String.format("target/screens/%02d-%s.png", ++shot, activity.getClass().getSimpleName());
		try (FileOutputStream out = new FileOutputStream(name)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + name);
	}
}
