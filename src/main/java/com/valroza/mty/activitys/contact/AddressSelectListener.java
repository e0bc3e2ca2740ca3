/*
 * Sends the tapped place back to the calling screen. The section picks a group in
 * activity.nearAddresses and the position picks a child of that group. That child's name, id and
 * address go back as the "busiName", "busiId" and "address" extras with RESULT_OK.
 */
package com.valroza.mty.activitys.contact;

import android.app.Activity;
import android.content.Intent;

import com.valroza.mty.model.AddressGroup;
import com.view.SectionItemClickListener;

final class AddressSelectListener extends SectionItemClickListener {
   final Contact_Address_Activity activity;
   
   AddressSelectListener(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onSectionItemClick(int section, int position) {
      Intent intent = new Intent();
      intent.putExtra("busiName", ((AddressGroup) activity.nearAddresses.get(section)).getChildren().get(position).getName());
      intent.putExtra("busiId", ((AddressGroup) activity.nearAddresses.get(section)).getChildren().get(position).getId());
      intent.putExtra("address", ((AddressGroup) activity.nearAddresses.get(section)).getChildren().get(position).getAddress());
      // The result has to be set before finishWithAnimation closes the activity, so the caller
      // receives these extras.
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finishWithAnimation();
   }
}
