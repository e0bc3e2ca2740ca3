/*
 * Adapts a list of CalendarDay objects to a grid with sticky section headers: getHeaderId takes
 * each cell's section from its day, getHeaderView shows that section's header text, and getView
 * draws each cell. Header and cell views are both reused through holder objects kept in the view
 * tag, so inflation and view lookup happen once per view. Blank days become empty cells with a
 * fixed background, and other days show the day number, an optional price and selected or
 * unselected colors. Every list element is cast to CalendarDay, so the list must hold only that
 * type.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valroza.mty.R;
import com.valroza.mty.model.CalendarDay;
import com.view.stickygridview.StickyHeaderAdapter;

import java.util.List;

public final class CalendarAdapter extends BaseAdapter implements StickyHeaderAdapter {
    /**
     * Kept by reference as passed; a null list gives a count of zero, but any other access would
     * then throw.
     */
    private List items;

    public CalendarAdapter(List items) {
        this.items = items;
    }

    /**
     * Header ids come straight from each day, so how cells group into sections is decided when the
     * CalendarDay list is built.
     */
    @Override
    public final long getHeaderId(int position) {
        return ((CalendarDay)this.items.get(position)).getHeaderId();
    }

    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        CalendarHeadHolder holder;
        // A null convertView means no recycled header: inflate the header layout and keep its text
        // view in a holder on the tag; otherwise reuse that holder.
        if(convertView == null) {
            convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.canlendar_head, null);
            holder = new CalendarHeadHolder(this);
            holder.dateText = convertView.findViewById(R.id.tv_head_date);
            convertView.setTag(holder);
        } else {
            holder = (CalendarHeadHolder)convertView.getTag();
        }

        holder.dateText.setText(((CalendarDay)this.items.get(position)).getHeaderText());
        return convertView;
    }

    @Override
    public final int getCount() {
        return this.items == null?0:this.items.size();
    }

    /**
     * Items are not exposed here; code that needs the day must read the list it passed in.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CalendarItemHolder holder;
        if(convertView == null) {
            convertView = ((LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.canlendar_gridview_item, null);
            holder = new CalendarItemHolder(this);
            holder.showDateLayout = convertView.findViewById(R.id.layout_show_date);
            holder.dateText = convertView.findViewById(R.id.tv_date);
            holder.costText = convertView.findViewById(R.id.tv_cost);
            convertView.setTag(holder);
        } else {
            holder = (CalendarItemHolder)convertView.getTag();
        }

        // A blank cell clears both texts so a recycled cell does not keep an earlier day's number
        // or price.
        if(((CalendarDay)this.items.get(position)).isBlank()) {
            holder.showDateLayout.setBackgroundResource(R.color.EFEFEF);
            holder.dateText.setText("");
            holder.costText.setText("");
        } else {
            holder.dateText.setText(((CalendarDay)this.items.get(position)).getDay() + "");
            // A cost of 0 means no price and leaves the text empty; e.g. a cost of 120 shows the
            // currency sign followed by 120.
            if(((CalendarDay)this.items.get(position)).getCost() != 0) {
                holder.costText.setText("￥" + ((CalendarDay)this.items.get(position)).getCost());
            } else {
                holder.costText.setText("");
            }

            // Background and both text colors are set in each branch because a recycled cell may
            // have been selected before; resource 0 clears the background.
            if(((CalendarDay)this.items.get(position)).isSelected()) {
                holder.showDateLayout.setBackgroundResource(R.color.chengse);
                holder.dateText.setTextColor(Color.parseColor("#ffffff"));
                holder.costText.setTextColor(Color.parseColor("#ffffff"));
            } else {
                holder.showDateLayout.setBackgroundResource(0);
                holder.dateText.setTextColor(Color.parseColor("#404040"));
                holder.costText.setTextColor(Color.parseColor("#979797"));
            }
        }

        return convertView;
    }
}
