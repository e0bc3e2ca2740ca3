/*
 * Holds the image loader, name view and image view of one facility row, so ServerAdapter can reuse
 * them from the view tag.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class ServerHolder {
	
	final ServerAdapter adapter;
	VolleyTools imageLoader;
	TextView nameView;
	NetworkImageView imageView;
	
	ServerHolder(ServerAdapter serverAdapter){
		adapter = serverAdapter;
	}
}
