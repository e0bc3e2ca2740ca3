/*
 * Opens CityManagerActivity for a result, passing "from" = "address" as an extra, and slides it in
 * from the right.
 */
package com.valroza.mty.activitys.contact;

import android.content.Intent;
import android.view.View;

import com.valroza.mty.R;
import com.valroza.mty.activitys.CityManagerActivity;

final class CityClickListener implements View.OnClickListener {
   final Contact_Address_Activity activity;
   
   CityClickListener(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onClick(View v) {
      // 打开城市选择页面
      Intent instent = new Intent(activity.context, CityManagerActivity.class);
      instent.putExtra("from", "address");
      // Request code 200 is the code Android passes back with the result to this activity's
      // onActivityResult.
      activity.startActivityForResult(instent, 200);
      activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
   }
}
