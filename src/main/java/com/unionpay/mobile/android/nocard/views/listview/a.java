/*
 * Builds a vertical stack with one row for each model item in c. The inner BaseAdapter only makes
 * the rows; it is never attached to a list view. b() creates the adapter on first use and calls
 * a(). a() clears every child, asks the adapter for each row with no recycled view, adds it at one
 * shared height and gives it a background chosen by its position. Each row keeps its position as
 * its tag, and access$4100 and access$4300 read that tag back and pass it to listener f.
 */
package com.unionpay.mobile.android.nocard.views.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.List;

public final class a extends LinearLayout
{

	final class a_2 extends BaseAdapter
	{

		public final int getCount()
		{
			// Null and empty lists both give 0, so a() then adds no rows.
			if(a.this.c != null && a.this.c.size() > 0)
				return a.this.c.size();
			else
				return 0;
		}

		public final Object getItem(int i)
		{
			return null;
		}

		public final long getItemId(int i)
		{
			return 0L;
		}

		public final View getView(int i, View view, ViewGroup viewgroup)
		{
			d itemview;
			// Children of the row cannot take focus, so taps reach the row's own click listener.
			if(viewgroup != null)
				viewgroup.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			// a() always passes null here, so every rebuild makes fresh rows.
			if(view == null)
			{
				Drawable drawable = null;
				// only the first background is used, and only for items of type 0
				if(a.this.c.get(i).d() == 0 && a.this.h != null)
					drawable = a.this.h.get(0);
				itemview = new d(a.this.b, a.this.g, drawable, a.this.i);
				view = itemview;
				itemview.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			} else
			{
				itemview = (d)view;
			}
			// access$4100 and access$4300 unbox this tag, so it must stay an Integer position.
			view.setTag(Integer.valueOf(i));
			itemview.a(a.this.c.get(i).c());
			itemview.a(new c(this));
			itemview.a(i);
			return view;
		}

		private a_2()
		{
			super();
		}

	}


	public a(Context context, List<com.unionpay.mobile.android.model.c> list, b listener)
	{
		super(context);
		b = null;
		c = null;
		adapter = null;
		e = -1;
		f = null;
		g = null;
		h = null;
		i = null;
		b = context;
		c = list;
		f = listener;
		setOrientation(VERTICAL);
	}

	static String access$2500(a list, int position)
	{
		return list.c.get(position).c();
	}

	static void access$4100(a list, View view)
	{
		if(list.f != null)
			list.f.a((Integer)view.getTag());
	}

	static void access$4300(a list, View view)
	{
		if(list.f != null)
			list.f.b((Integer)view.getTag());
	}

	/**
	 * Requires adapter to exist, which b() ensures; rebuilding from scratch keeps the row count
	 * equal to the current list size.
	 */
	public final void a()
	{
		removeAllViews();
		int i = adapter.getCount();
		int j;
		Drawable drawable;
		Drawable drawable1;
		LinearLayout.LayoutParams layoutparams;
		// -1 means no row height was chosen, so the shared DEFAULT_ROW_HEIGHT is used.
		if(e == -1)
			j = DEFAULT_ROW_HEIGHT;
		else
			j = e;
		layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, j);
		// j is reused as the loop index once its height value sits in layoutparams.
		for(j = 0; j < i; j++)
		{
			View view = adapter.getView(j, null, null);
			view.setOnClickListener(new com.unionpay.mobile.android.nocard.views.listview.b(this));
			addView(view, layoutparams);
			// Background by position: a single row uses utils d.a(true) and d.a(false); with three
			// rows, row 0 passes 3, row 1 passes 0 and row 2 passes 12 as the second argument of
			// d.b.
			if(i == 1)
			{
				drawable = com.unionpay.mobile.android.utils.d.a(true);
				drawable1 = com.unionpay.mobile.android.utils.d.a(false);
			} else
			if(j == 0)
			{
				drawable = com.unionpay.mobile.android.utils.d.b(0xfff3f9fd, 3);
				drawable1 = com.unionpay.mobile.android.utils.d.b(0xff3f9fdf, 3);
			} else
			if(j == i - 1)
			{
				drawable = com.unionpay.mobile.android.utils.d.b(0xfff3f9fd, 12);
				drawable1 = com.unionpay.mobile.android.utils.d.b(0xff3f9fdf, 12);
			} else
			{
				drawable = com.unionpay.mobile.android.utils.d.b(0xfff3f9fd, 0);
				drawable1 = com.unionpay.mobile.android.utils.d.b(0xff3f9fdf, 0);
			}
			view.setBackgroundDrawable(com.unionpay.mobile.android.utils.d.a(drawable, drawable1));
		}

	}

	/**
	 * Affects only rows built by the next a(); g and i are cleared, so only h reaches the rows.
	 */
	public final void a(List<Drawable> list)
	{
		g = null;
		h = list;
		i = null;
	}

	public final void b()
	{
		// Created once; later calls reuse it and only rebuild the rows.
		if(adapter == null)
			adapter = new a_2();
		a();
	}

	private static final int DEFAULT_ROW_HEIGHT;
	private Context b;
	private List<com.unionpay.mobile.android.model.c> c;
	private a_2 adapter;
	private int e;
	b f;
	private Drawable g;
	private List<Drawable> h;
	private Drawable i;

	static 
	{
		DEFAULT_ROW_HEIGHT = com.unionpay.mobile.android.global.a.y;
	}

	/**
	 * Row callbacks that receive the tapped row's position: a comes from access$4100 and b from
	 * access$4300.
	 */
	public interface b
	{
		public abstract void a(int i);

		public abstract void b(int i);
	}

}
