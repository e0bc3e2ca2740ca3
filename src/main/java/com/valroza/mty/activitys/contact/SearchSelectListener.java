/*
 * Returns a tapped search result to the calling screen with RESULT_OK, putting busiName, busiId
 * and address into the result intent, and closes with the slide animation.
 */
package com.valroza.mty.activitys.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.model.AddressGroup;

/**
 * A tapped search result goes back to the caller like a tapped place of the sections.
 */
final class SearchSelectListener implements AdapterView.OnItemClickListener {
   final Contact_Address_Activity activity;

   SearchSelectListener(Contact_Address_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // position indexes addressModel's children directly, so the list must show that same list in
      // the same order.
      AddressGroup place = activity.addressModel.getChildren().get(position);
      Intent intent = new Intent();
      intent.putExtra("busiName", place.getName());
      intent.putExtra("busiId", place.getId());
      intent.putExtra("address", place.getAddress());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finishWithAnimation();
   }
}
