package com.valroza.mty.adapter;

import android.widget.TextView;

/**
 * Holds the given AddressAdapter and a row's title and value TextViews.
 */
final class AddressTitleHolder {
  final AddressAdapter adapter;
  TextView titleView;
  TextView valueView;

  AddressTitleHolder(AddressAdapter adapter) {
    this.adapter = adapter;
  }
}
