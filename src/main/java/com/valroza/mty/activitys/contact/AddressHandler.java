/*
 * Turns message codes from the place callbacks into list updates on the activity. 200 refreshes
 * the nearby list, and 600 switches the screen to the city list.
 */
package com.valroza.mty.activitys.contact;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AddressHandler extends Handler {
   final Contact_Address_Activity activity;
   
   AddressHandler(Contact_Address_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message msg) {

      switch (msg.what) {
      case 200:
         activity.nearAdapter.notifyDataSetChanged();
         break;
      // The city list is made visible and the address list hidden before the city adapter
      // refreshes, so its new rows replace the address view.
      case 600:
         activity.cityList.setVisibility(View.VISIBLE);
         activity.addressList.setVisibility(View.GONE);
         activity.cityAdapter.notifyDataSetChanged();
         break;
      default:
         break;
      }
   }
}
