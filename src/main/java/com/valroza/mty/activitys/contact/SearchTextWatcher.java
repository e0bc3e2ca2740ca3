/*
 * Brings back the address list when the search box becomes empty. On each change it reads
 * searchEdit itself rather than the arguments. If the text is blank, it hides cityList and shows
 * addressList; any other text leaves both lists as they are.
 */
package com.valroza.mty.activitys.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
   final Contact_Address_Activity activity;
   
   SearchTextWatcher(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void afterTextChanged(Editable arg0) {}

   @Override
   public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

   @Override
   public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
      if (activity.searchEdit.getText().toString().equals("")) {
         activity.cityList.setVisibility(View.GONE);
         activity.addressList.setVisibility(View.VISIBLE);
      }
   }
}
