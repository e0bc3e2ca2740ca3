/*
 * Receives a places response for Contact_Address_Activity and routes it by keyword. With a
 * non-empty keyword, the parsed group replaces addressModel and message 600 shows the city list.
 * With an empty keyword, the group is appended to nearAddresses and message 200 refreshes the
 * nearby list. Only status 200 is acted on; other statuses are ignored and exceptions are only
 * logged.
 */
package com.valroza.mty.activitys.contact;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.AddressGroup;

final class NearbyPlaceListener implements ResultCallback {
   final Contact_Address_Activity activity;
   final String keyword;
   
   NearbyPlaceListener(Contact_Address_Activity activity, String keyword) {
      this.activity = activity;
      this.keyword = keyword;
   }
   
   @Override
   public final void onResult(Message msg) {
      // 关闭提示信息
      Mty_Application.dismissLoadingDialog();
      try {
         int state = msg.what;
         String result = msg.obj.toString();
         String logText = "去过的地方返回值result："+state+"---"+result;
         Mty_Application.debugLog();
         AddressGroup addresses;
         switch (state) {
         
         case 200:
            // keyword must not be null, because equals is called on it.
            if(!keyword.equals("")){
               activity.addressModel = JsonParser.parseNearbyShops(result);
               activity.handler.sendEmptyMessage(600);
            }else{
               addresses = JsonParser.parseNearbyShops(result);
               // Nearby groups are appended at the end, while PastPlaceListener inserts at 0. That
               // keeps the past-places group before this one whichever response arrives first.
               activity.nearAddresses.add(addresses);
               activity.handler.sendEmptyMessage(200);
            }
            break;
         default:
            break;
         }
         
      } catch (Exception e) {
         String logText = "附近的地方--Exception:"+e.toString();
         Mty_Application.debugLog();
      }
   }
}
