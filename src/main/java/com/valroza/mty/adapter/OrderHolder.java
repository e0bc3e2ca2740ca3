/*
 * Holds one order row's views and its image loader, so a recycled row reuses both instead of
 * repeating the lookups and creating a new loader.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class OrderHolder {
  final OrderAdapter adapter;
  VolleyTools imageLoader;
  NetworkImageView headImage;
  TextView titleView;
  TextView timeView;
  TextView priceView;
  TextView buttonView;

  OrderHolder(OrderAdapter adapter) {
    this.adapter = adapter;
  }
}
