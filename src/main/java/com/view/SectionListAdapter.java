package com.view;

import android.view.View;
import android.view.ViewGroup;

public interface SectionListAdapter {
    /**
     * Implementers map list positions to sections; isSectionHeader tells header rows from items.
     */
    View getSectionView(int section, View sectionView, ViewGroup parent);

    int getHeaderViewType();

    int getCount();

    /**
     * 根据position获取分组的下标
     *
     * @param position
     * @return 分组的下标值
     */
    int getSectionForPosition(int position);

    /**
     * position位置的item是否为分区
     *
     * @param position
     * @return true if position corresponds to a section, false otherwise
     */
    boolean isSectionHeader(int position);
}
