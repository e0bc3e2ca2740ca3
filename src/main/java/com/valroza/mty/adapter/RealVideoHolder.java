/*
 * Holds the image loader, thumbnail and name view of one RealVideo row, so RealVideoAdapter can
 * reuse them from the view tag.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class RealVideoHolder {
	final RealVideoAdapter adapter;
	VolleyTools imageLoader;
	NetworkImageView imageView;
	TextView nameView;
	
	RealVideoHolder(RealVideoAdapter realVideoAdapter){
		adapter = realVideoAdapter;
	}
	
	
}
