/*
 * Holds the image loader, image view and name view of one feature row, so FeatureAdapter can reuse
 * them through the view tag after filling them in.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class FeatureHolder {
	
	final FeatureAdapter adapter;
	VolleyTools imageLoader;
	NetworkImageView imageView;
	TextView nameView;
	
	FeatureHolder(FeatureAdapter featureAdapter){
		adapter = featureAdapter;
	}
	
	
}
