/*
 * Holds the image loader and the image, name, description and price views of one house row, so
 * HouseAdapter can reuse them from the view tag.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class HouseHolder {
	
	final HouseAdapter adapter;
	VolleyTools imageLoader;
	NetworkImageView imageView;
	TextView nameView;
	TextView descView;
	TextView priceView;
	HouseHolder(HouseAdapter houseAdapter){
		adapter = houseAdapter;
	}
}
