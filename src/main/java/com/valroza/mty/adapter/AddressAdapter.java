/*
 * Feeds a sectioned list of addresses to the SectionAdapter base class. Each element of the list
 * is an AddressGroup that gives a section title, and its children are AddressGroups that give one
 * row's name and address. Section and row views are inflated once and then reused through holders
 * kept in the view tag.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valroza.mty.R;
import com.valroza.mty.model.AddressGroup;

import java.util.List;

public final class AddressAdapter extends SectionAdapter{

    private Context context;
    /**
     * Each element must be an AddressGroup, and each child in its children list must also be an
     * AddressGroup, or the casts below throw ClassCastException.
     */
    private List items;

    public AddressAdapter(Context context,List items){
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getSectionCount() {
        // A null list yields zero sections, so the other methods are not reached for sections that
        // do not exist.
        return items == null ? 0 : items.size();
    }

    @Override
    public final long getSectionId(int section) {
        // The section index doubles as its id, so ids are stable only while the list order stays
        // the same.
        return section;
    }

    @Override
    public final View getItemView(int section, int position, View view, ViewGroup parent) {
    	AddressItemHolder holder;
    	// A null view means a new row: it is inflated and its holder is stored as the tag. A
    	// non-null view is recycled and its holder is read back from the tag.
    	if (view == null) {
    		view = LayoutInflater.from(context).inflate(R.layout.address_list_item, null);
    		holder = new AddressItemHolder(this);
    		holder.nameView = view.findViewById(R.id.tv_name);
    		holder.addressView = view.findViewById(R.id.tv_address);
    		holder.lineView = view.findViewById(R.id.tv_lines);
    		holder.bottomView = view.findViewById(R.id.tv_buttom);
    		view.setTag(holder);
    	} else {
    		holder = (AddressItemHolder) view.getTag();
    	}
    	
    	// The row reads its data from child number position of group number section. For example,
    	// section 1 and position 2 is the third child of the second group.
    	holder.nameView.setText(((AddressGroup) ((AddressGroup) items.get(section)).getChildren().get(position)).getName());
    	holder.addressView.setText(((AddressGroup) ((AddressGroup) items.get(section)).getChildren().get(position)).getAddress());
    	// The last child of a section hides the line view and shows the bottom view. INVISIBLE
    	// keeps the line view's space. Other rows restore both, because a recycled view keeps
    	// whatever state it last had.
    	if(position == ((AddressGroup) items.get(section)).getChildren().size()-1){
    		holder.lineView.setVisibility(View.INVISIBLE);
    		holder.bottomView.setVisibility(View.VISIBLE);
    	}else{
    		holder.lineView.setVisibility(View.VISIBLE);
    		holder.bottomView.setVisibility(View.GONE);
    	}
        return view;
    }

    @Override
    public final View getSectionView(int section, View view, ViewGroup parent) {
    	AddressTitleHolder holder;
    	if (view == null) {
    		view = LayoutInflater.from(context).inflate(R.layout.address_title_item, null);
    		holder = new AddressTitleHolder(this);
    		holder.titleView = view.findViewById(R.id.tv_title);
    		holder.bottomView = view.findViewById(R.id.tv_buttom);
    		view.setTag(holder);
    	} else {
    		holder = (AddressTitleHolder) view.getTag();
    	}
    	
    	// Concatenating with an empty string turns a null title into the text "null" instead of
    	// passing null to setText.
    	holder.titleView.setText(""+((AddressGroup) items.get(section)).getTitle());
        return view;
    }

    @Override
    public final Object getChildItem(int section, int position) {
        // Returns the raw child object. Callers cast it to AddressGroup, as getItemView does.
        return ((AddressGroup) items.get(section)).getChildren().get(position);
    }

    @Override
    public final int getItemCount(int section) {
        // A group with a null children list counts as having no rows.
        return ((AddressGroup) items.get(section)).getChildren() == null ? 0 : ((AddressGroup) items.get(section)).getChildren().size();
    }

}
