/*
 * Caches one recommendation row's views and its image loader, so RecommendAdapter can rebind a
 * recycled row without repeating the lookups or creating another loader.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class RecommendHolder {
  final RecommendAdapter adapter;
  VolleyTools imageLoader;
  NetworkImageView headImage;
  TextView titleView;
  TextView nameView;
  ImageView weatherIcon;
  TextView temperatureView;
  ImageView airIcon;
  TextView airView;
  ImageView cameraIcon;

  RecommendHolder(RecommendAdapter adapter) {
    this.adapter = adapter;
  }
}
