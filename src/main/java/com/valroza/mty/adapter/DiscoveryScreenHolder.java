/*
 * Caches the views of one discovery-screen item for a RecyclerView, looking up its subscript,
 * name, icon and layout views once when the holder is built. It keeps the owning ScreenAdapter and
 * its own image loader for later binding.
 */
package com.valroza.mty.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;
import com.valroza.mty.R;

final class DiscoveryScreenHolder extends RecyclerView.ViewHolder {
	final ScreenAdapter	owner;
	View			subscriptView;
	TextView		nameView;
	NetworkImageView	iconView;
	LinearLayout	layoutView;
	VolleyTools		imageLoader;

	public DiscoveryScreenHolder(ScreenAdapter owner,View itemView) {
		super(itemView);
		this.owner = owner;
		subscriptView = itemView
				.findViewById(R.id.item_discovery_screen_subscript);
		nameView = itemView
				.findViewById(R.id.item_discovery_screen_name);
		iconView = itemView
				.findViewById(R.id.item_discovery_screen_icon);
		layoutView = itemView
				.findViewById(R.id.item_discovery_screen_lay);
		// Reads owner.context at construction, so the adapter's context must already be set when
		// holders are created. Each holder gets its own VolleyTools instance.
		imageLoader = new VolleyTools(owner.context);
	}
}
