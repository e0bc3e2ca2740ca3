/*
 * Holds the four text views of one address row, so AddressAdapter can refill a recycled row
 * without looking them up again.
 */
package com.valroza.mty.activitys.contact;

import android.widget.TextView;

final class AddressViewHolder {
   TextView nameView;
   TextView addressView;
   TextView lineView;
   TextView bottomView;
   final AddressAdapter adapter;
   
   AddressViewHolder(AddressAdapter adapter) {
      this.adapter = adapter;
   }
}
