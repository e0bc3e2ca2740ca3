package com.valroza.mty.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages repeat endlessly: three or more pages report Integer.MAX_VALUE positions, and each
 * position maps to a page by modulo. With 3 pages, position 7 shows page 1.
 */
public final class LoopPagerAdapter extends PagerAdapter {
	@SuppressWarnings("rawtypes")
	private List pages = null;

	@SuppressWarnings("rawtypes")
	public LoopPagerAdapter(List pages) {
		this.pages = pages;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position
				% pages.size()));
	}

	@Override
	public final int getCount() {
		if (null == pages) {
			return 0;
		}
		// Fewer than three pages are shown once each, without looping: with two, both neighbours of
		// a page would be the same view, and none leaves nothing to show.
		if (pages.size() < 3) {
			return pages.size();
		}
		return Integer.MAX_VALUE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		// The same View instance serves every position that maps to it.
		View view = (View) pages.get(position % pages.size());
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
