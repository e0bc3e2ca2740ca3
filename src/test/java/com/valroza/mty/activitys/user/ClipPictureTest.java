/*
 * Checks the clip frame in two ways. A bare clip view is drawn on a 320 x 470 dp mdpi screen and
 * then in landscape, to read where its inner bounds land. A clip screen opened on a cached 300 x
 * 400 bitmap is drawn to read the picture's scale, and to try saving into a path that cannot be
 * written.
 */
package com.valroza.mty.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.daltarix.BitmapCache;
import com.view.ClipView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * The clip frame: its size and place on the screen, and the picture scaled to it once.
 */
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class ClipPictureTest extends AccountTestCase {

	/**
	 * Runs the view's drawing on a throwaway 480 x 480 canvas; every test reads the frame only
	 * after this.
	 */
	private static void draw(ClipView view) {
		view.draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)));
	}

	@Test
	public void frameIsCentredAtFourToThree() {
		ClipView portrait = new ClipView(RuntimeEnvironment.getApplication());
		draw(portrait);
		// 320 x 470 screen: frame 270 x 202 at (25, 134); the inner bounds leave out the 1 px border
		assertEquals(269, portrait.getInnerWidth());
		assertEquals(201, portrait.getInnerHeight());
		// The frame is centred: (320 - 270) / 2 = 25 and (470 - 202) / 2 = 134, each plus 1 for
		// the border.
		assertEquals(26, portrait.getInnerLeft());
		assertEquals(135, portrait.getInnerTop());
		// Adding the landscape qualifier turns the screen into 470 x 320 for views built after it.
		RuntimeEnvironment.setQualifiers("+land");
		ClipView landscape = new ClipView(RuntimeEnvironment.getApplication());
		draw(landscape);
		// 470 x 320: the height sets the frame, 360 x 270 at (55, 25)
		assertEquals(359, landscape.getInnerWidth());
		assertEquals(269, landscape.getInnerHeight());
		assertEquals(56, landscape.getInnerLeft());
		assertEquals(26, landscape.getInnerTop());
	}

	@Test
	public void pictureIsScaledToTheFrameOnce() {
		BitmapCache.getInstance().putBitmap("portrait.jpg", Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
		ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class,
				new Intent().putExtra("path", "portrait.jpg")).setup().get();
		advance(0);
		draw(clip.clipView);
		// A second draw must leave the scale as the first one set it, so rescaling on every draw
		// would fail the check below.
		draw(clip.clipView);
		float[] values = new float[9];
		clip.pictureView.getImageMatrix().getValues(values);
		// a portrait picture: (inner frame height + 50) / picture width
		assertEquals((201 + 50) / 300f, values[Matrix.MSCALE_X], 0.0001f);
	}

	@Test
	public void aClipThatCannotBeWrittenKeepsTheScreenOpen() {
		BitmapCache.getInstance().putBitmap("portrait.jpg", Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888));
		ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class,
				new Intent().putExtra("path", "portrait.jpg")).setup().get();
		advance(0);
		draw(clip.clipView);
		// a folder where the clip file goes: it cannot be opened for writing
		File target = new File(ClipPictureActivity.CLIP_PICTURE_PATH);
		// Any clip file left from before is removed first, so mkdirs can create a folder at that
		// path.
		target.delete();
		target.mkdirs();
		try {
			clip.Sure(null);
			advance(0);
			assertFalse(clip.isFinishing());
		} finally {
			// Removes the folder so later tests can write the clip file again.
			target.delete();
		}
	}
}
