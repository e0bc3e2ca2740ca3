/*
 * Caches the child views of one coupon row, so CouponAdapter.getView can rebind a recycled row
 * without searching its view tree again.
 */
package com.valroza.mty.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CouponHolder {
  final CouponAdapter adapter;
  LinearLayout leftLayout;
  TextView numView;
  TextView nameView;
  TextView timeView;
  TextView typeView;
  TextView contextView;
  View lineView;

  CouponHolder(CouponAdapter adapter) {
    this.adapter = adapter;
  }
}
