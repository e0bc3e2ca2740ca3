/*
 * Wraps a StickyHeaderAdapter in an inner row adapter. buildRows flattens the data into header
 * rows and cell rows of up to numColumns, and RowAdapter turns each row into a header view or a
 * strip of equal-width cells. dispatchDraw paints the current group's header over the top, and
 * rows are rebuilt whenever the wrapped adapter reports a change.
 */
package com.view.stickygridview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Space;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组带头部的网格：每组先是一行头部，再是每行 numColumns 个格子（列数取布局里的 android:numColumns，默认7）。
 * 点一个格子时，OnItemClickListener 收到的是它在数据里的原位置，不因头部而移动；滚动时当前组的头部停在顶部。
 */
public class StickyGridHeadersGridView extends ListView {
	private final int numColumns;
	private StickyHeaderAdapter adapter;
	private final List<int[]> rows = new ArrayList<int[]>(); // {是否头部, 起始位置, 格子数}
	private final RowAdapter rowAdapter = new RowAdapter();
	private View stickyHeader;

	public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		numColumns = Math.max(1, attrs == null ? 7
				: attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "numColumns", 7));
		setDivider(null);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!(adapter instanceof StickyHeaderAdapter)) {
			// Any other adapter is used as a plain list, with no grouping and no sticky header.
			super.setAdapter(adapter);
			return;
		}
		this.adapter = (StickyHeaderAdapter) adapter;
		// Registered on every call, so the rows follow the data from then on.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				buildRows();
				rowAdapter.notifyDataSetChanged();
			}
		});
		buildRows();
		super.setAdapter(rowAdapter);
	}

	private void buildRows() {
		rows.clear();
		int count = adapter.getCount();
		for (int p = 0; p < count;) {
			long header = adapter.getHeaderId(p);
			rows.add(new int[] { 1, p, 0 });
			int end = p;
			// Only adjacent equal ids group. With ids A, A, A, B, B and 2 columns, the rows are a
			// header at 0, cells 0 to 1, cell 2, a header at 3, then cells 3 to 4. An id that
			// reappears later starts a new group.
			while (end < count && adapter.getHeaderId(end) == header) {
				end++;
			}
			for (; p < end; p += numColumns) {
				rows.add(new int[] { 0, p, Math.min(numColumns, end - p) });
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int first = getFirstVisiblePosition();
		if (adapter == null || getChildCount() == 0 || first >= rows.size()
				|| (rows.get(first)[0] == 1 && getChildAt(0).getTop() >= 0)) {
			return;
		}
		// 当前组的头部画在顶部
		stickyHeader = adapter.getHeaderView(rows.get(first)[1], stickyHeader, this);
		stickyHeader.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		stickyHeader.layout(0, 0, getWidth(), stickyHeader.getMeasuredHeight());
		stickyHeader.draw(canvas);
	}

	private final class RowAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return rows.size();
		}

		@Override
		public Object getItem(int row) {
			return null;
		}

		@Override
		public long getItemId(int row) {
			return row;
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int row) {
			// Returns 1 for a header row and 0 for a cell row, matching the two view types, so
			// recycled views come from the same kind of row.
			return rows.get(row)[0];
		}

		// 行本身不可点，点击落在格子上
		@Override
		public boolean areAllItemsEnabled() {
			return false;
		}

		@Override
		public boolean isEnabled(int row) {
			return false;
		}

		@Override
		public View getView(int row, View convertView, ViewGroup parent) {
			int[] info = rows.get(row);
			if (info[0] == 1) {
				return adapter.getHeaderView(info[1], convertView, parent);
			}
			LinearLayout rowView = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(getContext());
			View[] old = new View[rowView.getChildCount()];
			for (int k = 0; k < old.length; k++) {
				old[k] = rowView.getChildAt(k);
			}
			rowView.removeAllViews();
			for (int k = 0; k < numColumns; k++) {
				// Old cells are reused column by column, except Space fillers, which hold no
				// adapter view.
				View recycled = k < old.length && !(old[k] instanceof Space) ? old[k] : null;
				View cell;
				if (k < info[2]) {
					// Each cell clicks through performItemClick with its data position, since the
					// rows themselves are disabled.
					final int position = info[1] + k;
					cell = adapter.getView(position, recycled, rowView);
					cell.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							performItemClick(v, position, adapter.getItemId(position));
						}
					});
				} else {
					// Columns past the row's cell count get a Space, so a short last row keeps the
					// same cell width.
					cell = new Space(getContext());
				}
				rowView.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			return rowView;
		}
	}
}
