/*
 * Holds the image loader, thumbnail, name and time views of one GreatVideo row, so
 * GreatVideoAdapter can reuse them from the view tag.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class GreatVideoHolder {
	final GreatVideoAdapter adapter;
	VolleyTools imageLoader;
	NetworkImageView imageView;
	TextView nameView;
	TextView timeView;
	
	GreatVideoHolder(GreatVideoAdapter greatVideoAdapter){
		adapter = greatVideoAdapter;
	}
}
