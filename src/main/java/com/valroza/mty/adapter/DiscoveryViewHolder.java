/*
 * Holds the views and image loader of one discovery row; DiscoveryAdapter.getView fills it once
 * when the row is inflated and reuses it through the view's tag.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class DiscoveryViewHolder {
    final DiscoveryAdapter adapter;
    ImageView weatherImage;
    ImageView cameraImage;
    ImageView airImage;
    VolleyTools loader;
    NetworkImageView image;
    TextView titleView;
    TextView nameView;
    TextView temperatureView;
    TextView airView;
    TextView distanceView;
    TextView gradeView;
    TextView typeView;
    TextView typeTwoView;
    TextView priceView;

    DiscoveryViewHolder(DiscoveryAdapter adapter) {
        this.adapter = adapter;
    }
}
