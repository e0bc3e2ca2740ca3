/*
 * Shows CategoryInfo entries as item_discovery_screen cells in a RecyclerView and reports taps to
 * an OnItemClickCallback. Each bound cell is tagged with its position and uses this adapter as its
 * click listener. onClick turns that tag back into a position for the callback.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valroza.mty.R;
import com.valroza.mty.model.CategoryInfo;
import com.tools.CommonUtils;

import java.util.ArrayList;

public final class ScreenAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    Context context;
    private ArrayList items;
    private OnItemClickCallback listener;

    public ScreenAdapter(Context context, OnItemClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscoveryScreenHolder screenHolder = (DiscoveryScreenHolder) viewHolder;
        // Each cell is one fifth of the screen width, so five cells span it; a 1080px screen gives
        // 216px cells.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams((int)
                (CommonUtils.getScreenWidth(context) / 5f), LinearLayout.LayoutParams
                .MATCH_PARENT);
        screenHolder.layoutView.setLayoutParams(linearParam);
        screenHolder.itemView.setTag(position);
        screenHolder.itemView.setOnClickListener(this);
        screenHolder.imageLoader.displayImage(screenHolder.iconView, ((CategoryInfo) items.get
                (position)).getImageUrl(), R.drawable.user_head_0, R.drawable.user_head_0);
        screenHolder.nameView.setText(((CategoryInfo) items.get(position)).getName());
        // Binding row 0 reports it to the listener as if it were tapped, so the first category is
        // selected each time that row is bound, including after setItems refreshes the list.
        if (position == 0)
            listener.onItemClick(screenHolder.itemView, Integer.parseInt("" + screenHolder
                    .itemView.getTag()));
    }

    @Override
    public final void onClick(View view) {
        // The position tag is read back through its string form; with a null listener, taps do
        // nothing.
        if (listener != null)
            listener.onItemClick(view, Integer.parseInt("" + view.getTag()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        return new DiscoveryScreenHolder(this, LayoutInflater.from(context).inflate(R.layout
                .item_discovery_screen, parent, false));
    }
}
