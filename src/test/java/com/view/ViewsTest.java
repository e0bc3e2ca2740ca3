package com.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.adapter.LoopPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Views driven on their own, as a screen would lay them out and draw them. */
public class ViewsTest extends AppTestCase {

	private static void layOut(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 720, 300);
	}

	/** A pager on the carousel's adapter, shown on a screen, then moved to each page in turn. */
	private static ViewPager pager(List<View> pages) {
		Activity screen = start(Activity.class, new Intent());
		ViewPager pager = new ViewPager(screen);
		pager.setAdapter(new LoopPagerAdapter(pages));
		screen.setContentView(pager);
		advance(0);
		for (int i = 1; i < pages.size(); i++) {
			pager.setCurrentItem(i, false);
		}
		return pager;
	}

	@Test
	public void loopPagerTakesTwoPagesOrNone() {
		assertEquals(2, pager(Arrays.asList(new View(RuntimeEnvironment.getApplication()), new View(RuntimeEnvironment.getApplication()))).getChildCount());
		assertEquals(0, pager(new ArrayList<View>()).getChildCount());
	}

	@Test
	public void rainChartLaysOutAndDraws() {
		LJYB_View chart = new LJYB_View(RuntimeEnvironment.getApplication(), null);
		layOut(chart);
		chart.draw(new Canvas(Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888)));
	}
}
