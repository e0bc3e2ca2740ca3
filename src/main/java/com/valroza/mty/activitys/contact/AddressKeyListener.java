/*
 * Dismisses the shared loading dialog on any key event sent to it. It returns false so the dialog
 * still does its own handling of the key.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class AddressKeyListener implements DialogInterface.OnKeyListener {
   final Contact_Address_Activity activity;
   
   AddressKeyListener(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
      Mty_Application.dismissLoadingDialog();
      return false;
   }
}
