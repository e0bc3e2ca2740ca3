package com.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.valroza.mty.adapter.SectionAdapter;

public abstract class SectionItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 分区里的item被点击之后触发
     *
     * @param section  分区数
     * @param position 分区内的item数（不包括分区head）
     */
    public abstract void onSectionItemClick(int section, int position);

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SectionAdapter adapter = null;
        // The check is on the exact class, so only HeaderViewListAdapter itself is unwrapped.
        // Either way the adapter must be a SectionAdapter or the cast fails.
        if (adapterView.getAdapter().getClass().equals(HeaderViewListAdapter.class)) {
            adapter = (SectionAdapter) ((HeaderViewListAdapter) adapterView.getAdapter()).getWrappedAdapter();
            // The list's position counts its header views first.
            position -= ((HeaderViewListAdapter) adapterView.getAdapter()).getHeadersCount();
        } else {
            adapter = (SectionAdapter) adapterView.getAdapter();
        }

        int section = adapter.getSectionForPosition(position);
        int positionInSection = adapter.getPositionInSection(position);
        // A header view of the list, or a position for which getPositionInSection returns -1,
        // gives no callback.
        if (position >= 0 && positionInSection != -1) {
            onSectionItemClick(section, positionInSection);
        }
    }
}
