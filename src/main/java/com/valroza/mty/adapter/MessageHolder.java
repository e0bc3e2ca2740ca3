/*
 * Holds one message row's child views, so MessageAdapter can rebind a recycled row without new
 * lookups.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MessageHolder {
  final MessageAdapter adapter;
  ImageView readIcon;
  TextView titleView;
  TextView timeView;
  TextView contextView;

  MessageHolder(MessageAdapter adapter) {
    this.adapter = adapter;
  }
}
