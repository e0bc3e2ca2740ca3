/*
 * Closes the shared loading dialog on any key event sent to it. It returns false so the dialog
 * also handles the key as usual.
 */
package com.valroza.mty.activitys.contact;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.valroza.mty.Mty_Application;

final class SendPreviewKeyListener implements DialogInterface.OnKeyListener {
   final Contact_Send_Preview_Activity activity;
   
   SendPreviewKeyListener(Contact_Send_Preview_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final boolean onKey(DialogInterface arg0, int arg1, KeyEvent arg2) {
      Mty_Application.dismissLoadingDialog();
      return false;
   }
}
