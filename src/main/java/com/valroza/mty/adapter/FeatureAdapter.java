/*
 * Binds a list of Feature objects to grid or list rows, each with a network image and a name. Rows
 * are inflated once and then reused through a FeatureHolder stored in the view tag. The image
 * height is worked out from the screen width on every bind.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.Feature;
import com.tools.CommonUtils;

import java.util.ArrayList;

public final class FeatureAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Elements must be Feature objects, because getView casts them.
	 */
	private ArrayList items;
	
	public FeatureAdapter(Context context,ArrayList items){
		this.context = context;
		this.items = items;
	}

	/**
	 * Only swaps the list. Callers must call notifyDataSetChanged afterwards for the view to
	 * redraw.
	 */
	public final void setItems(ArrayList items) {
		this.items = items;
	}
	
	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		FeatureHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_merchants_feature, null);
			holder = new FeatureHolder(this);
			// Each new row gets its own VolleyTools, and recycled rows keep it.
			holder.imageLoader = new VolleyTools(context);
			holder.imageView = view.findViewById(R.id.item_merchants_feature_image);
			holder.nameView = view.findViewById(R.id.item_merchants_feature_name);
			view.setTag(holder);
		} else {
			holder = (FeatureHolder) view.getTag();
		}
		// The cast applies to the width difference, then integer division happens before doubling.
		// For example, with a width of 1080 and 32dp giving 96, (1080-96)=984, 984/3=328, and
		// 328*2=656 pixels high.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,(int) (CommonUtils.getScreenWidth(context)-CommonUtils.dpToPx(context,32f))/3*2);
		holder.imageView.setLayoutParams(params);
	
		// The same drawable is used while the image loads and when it fails.
		holder.imageLoader.displayNetworkImage(holder.imageView,((Feature)items.get(position)).getImageUrl(),R.drawable.user_head_0,R.drawable.user_head_0);
		
	
		
		// Carriage returns in the name become newlines, so they show as line breaks in the text
		// view.
		holder.nameView.setText(((Feature)items.get(position)).getName().replace("\r", "\n"));

		return view;
	}

}
