/*
 * Row view cache for AddressAdapter. The four TextViews are assigned after construction and stay
 * null until then.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

/**
 * Holds the given AddressAdapter and four TextViews of one row.
 */
final class AddressItemHolder {
  final AddressAdapter adapter;
  TextView nameView;
  TextView addressView;
  TextView lineView;
  TextView bottomView;

  AddressItemHolder(AddressAdapter adapter) {
    this.adapter = adapter;
  }
}
