/*
 * Handles the visited-places response for Contact_Address_Activity. On status 200 it parses the
 * body with parseNearbyShops, puts the group first in nearAddresses and posts message 200 to
 * refresh the list. Other statuses do nothing and exceptions are only logged. The loading dialog
 * is dismissed before any of this.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.AddressGroup;

final class PastPlaceListener implements ResultCallback {
   final Contact_Address_Activity activity;
   
   PastPlaceListener(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onResult(Message msg) {
      Mty_Application.dismissLoadingDialog();
      try {
         int state = msg.what;
         String result = msg.obj.toString();
         String logText = "去过的地方返回值result："+state+"---"+result;
         Mty_Application.debugLog();
         AddressGroup addresses;
         switch (state) {
         
         case 200:
            addresses = JsonParser.parseNearbyShops(result);
            // Index 0 makes this group section 0 in AddressSelectListener's lookup.
            activity.nearAddresses.add(0, addresses);
            activity.handler.sendEmptyMessage(200);
            break;
         default:
            break;
         }
         
      } catch (Exception e) {
         String logText = "去过的地方--Exception:"+e.toString();
         Mty_Application.debugLog();
         
      }
   }
}
