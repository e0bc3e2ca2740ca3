/*
 * Header view cache for AddressAdapter. titleView and bottomView are assigned after construction
 * and are null until then.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

/**
 * Holds the given AddressAdapter and a header's title and bottom TextViews.
 */
final class AddressTitleHolder {
  final AddressAdapter adapter;
  TextView titleView;
  TextView bottomView;

  AddressTitleHolder(AddressAdapter adapter) {
    this.adapter = adapter;
  }
}
