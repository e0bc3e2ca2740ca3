/*
 * Adds grouping to a ListAdapter: the grid compares header ids of adjacent positions and asks for
 * a header view by a position in the group.
 */
package com.view.stickygridview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * StickyGridHeadersGridView的数据：相邻且头部id相同的格子归在同一个头部之下
 */
public interface StickyHeaderAdapter extends ListAdapter {

	long getHeaderId(int position);

	View getHeaderView(int position, View convertView, ViewGroup parent);
}
