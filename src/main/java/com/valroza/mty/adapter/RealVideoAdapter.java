/*
 * Binds a list of RealVideo objects to rows that show a network thumbnail and a name. Rows are
 * inflated once and then reused through a RealVideoHolder stored in the view tag. The thumbnail
 * height is recomputed from the screen width on each bind.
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
import com.valroza.mty.model.RealVideo;
import com.tools.CommonUtils;

import java.util.ArrayList;

public final class RealVideoAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Elements must be RealVideo objects, because getView casts them.
	 */
	private ArrayList items;
	
	public RealVideoAdapter(Context context,ArrayList items){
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
		RealVideoHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_merchants_realvideo, null);
			holder = new RealVideoHolder(this);
			holder.imageLoader = new VolleyTools(context);
			holder.imageView = view.findViewById(R.id.item_realvideo_img);
			holder.nameView = view.findViewById(R.id.item_realvideo_name);
			view.setTag(holder);
		} else {
			holder = (RealVideoHolder) view.getTag();
		}
		// The height is computed as in GreatVideoAdapter. For example, with a width of 1080 and
		// 10dp giving 30, (540-30) is truncated to 510 and halved to 255 pixels.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,(int) (CommonUtils.getScreenWidth(context)/2f-CommonUtils.dpToPx(context,10f))/2);
		holder.imageView.setLayoutParams(params);
	
		// The same drawable is used while loading and on failure.
		holder.imageLoader.displayNetworkImage(holder.imageView,((RealVideo)items.get(position)).getImageUrl(),R.drawable.user_head_0,R.drawable.user_head_0);
		
	
		
		holder.nameView.setText(((RealVideo)items.get(position)).getName());

		return view;
	}

}
