package com.valroza.mty.adapter;

import android.widget.TextView;

/**
 * Holds the given AddressAdapter and a row's title and value TextViews.
 */
final class SimpleHolder {
  final AddressAdapter adapter;
  TextView titleView;
  TextView valueView;

  SimpleHolder(AddressAdapter adapter) {
    this.adapter = adapter;
  }
}
