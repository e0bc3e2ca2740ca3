/*
 * Holds one city row's four text views, so SectionListAdapter can rebind a recycled row.
 */
package com.valroza.mty.adapter;

import android.widget.TextView;

final class SectionListHolder {
  final SectionListAdapter adapter;
  TextView jdView;
  TextView nameView;
  TextView numView;
  TextView buttonView;

  SectionListHolder(SectionListAdapter adapter) {
    this.adapter = adapter;
  }
}
