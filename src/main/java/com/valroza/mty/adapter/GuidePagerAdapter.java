/*
 * Pages a fixed list of prepared views through a ViewPager. Each view is added when the pager asks
 * for it and removed when the pager destroys it. When the last page is created, its start image
 * gets a StartClickListener, which reads this adapter's activity, type, url and title to launch
 * the next screen.
 */
package com.valroza.mty.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.valroza.mty.R;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter {
	private List pages = null;
	/**
	 * These four fields are package-private so StartClickListener can read them when the start
	 * image is clicked.
	 */
	Activity activity;
	String type;
	String url;
	String title;

	public GuidePagerAdapter(List pages, Activity activity, String type,
			String url, String title) {
		this.pages = pages;
		this.activity = activity;
		this.type = type;
		this.url = url;
		this.title = title;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public final void finishUpdate(View container) {
	}

	@Override
	public final int getCount() {
		if (pages != null) {
			return pages.size();
		}
		return 0;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		// Only the last page carries the start image. The lookup runs on the container after the
		// view has been added, so the search reaches the image inside that page.
		if (position == pages.size() - 1) {
			ImageView clickImg = container.findViewById(R.id.iv_start_weibo);
			clickImg.setOnClickListener(new StartClickListener(this));
		}
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public final Parcelable saveState() {
		// Returning null here, with restoreState empty, means no pager state is kept when the
		// pager is recreated.
		return null;
	}

	@Override
	public final void startUpdate(View container) {

	}

}
