/*
 * Binds a list of GreatVideo objects to rows that show a network thumbnail, a name and a time.
 * Rows are inflated once and then reused through a GreatVideoHolder stored in the view tag. The
 * thumbnail height is recomputed from the screen width on every bind.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.GreatVideo;
import com.tools.CommonUtils;

import java.util.ArrayList;

public final class GreatVideoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Elements must be GreatVideo objects, because getView casts them.
	 */
	private ArrayList items;
	
	public GreatVideoAdapter(Context context,ArrayList items){
		this.context = context;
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
		GreatVideoHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_merchants_greatvideo, null);
			holder = new GreatVideoHolder(this);
			// One VolleyTools is created per inflated row and is reused with it.
			holder.imageLoader = new VolleyTools(context);
			holder.imageView = view.findViewById(R.id.item_greatvideo_img);
			holder.nameView = view.findViewById(R.id.item_greatvideo_name);
			holder.timeView = view.findViewById(R.id.item_greatvideo_time);
			view.setTag(holder);
		} else {
			holder = (GreatVideoHolder) view.getTag();
		}
		// Half the screen width minus 10dp is truncated to an int and then halved. For example,
		// with a width of 1080 and 10dp giving 30, 540-30=510, and 510/2=255 pixels high.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,(int) (CommonUtils.getScreenWidth(context)/2f-CommonUtils.dpToPx(context,10f))/2);
		holder.imageView.setLayoutParams(params);
	
		// The same drawable serves as the loading placeholder and as the error image.
		holder.imageLoader.displayNetworkImage(holder.imageView,((GreatVideo)items.get(position)).getImageUrl(),R.drawable.user_head_0,R.drawable.user_head_0);
		
	
		
		holder.nameView.setText(((GreatVideo)items.get(position)).getName());
		// getTime is displayed as given, with no formatting here.
		holder.timeView.setText(((GreatVideo)items.get(position)).getTime());
		return view;
	}

}
