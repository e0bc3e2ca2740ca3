/*
 * Handles the fragment's two buttons by view id. The top button moves the list to its first row.
 * The send button opens Contact_Picture_Activity with "from" = "fragment" and a slide-in
 * transition. Other ids are ignored.
 */
package com.valroza.mty.activitys.contact;

import android.content.Intent;
import android.view.View;

import com.valroza.mty.R;

final class FragmentClickListener implements View.OnClickListener {
   final ContactFragment fragment;
   
   FragmentClickListener(ContactFragment fragment) {
      this.fragment = fragment;
   }
   
   @Override
   public final void onClick(View v) {
      switch (v.getId()) {
      case R.id.image_top:
         fragment.listView.getRefreshableView().setSelection(0);
         break;

      case R.id.image_send:
         Intent intent = new Intent(fragment.getActivity(), Contact_Picture_Activity.class);
         intent.putExtra("from", "fragment");
         fragment.startActivity(intent);
         // overridePendingTransition belongs to Activity, so it is called on the hosting activity
         // right after startActivity.
         fragment.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
         
         break;
      default:
         break;
      }
      
   }
}
