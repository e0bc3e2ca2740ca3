/*
 * Handles the server reply to the reservation request of MerchantsReserveActivity. On code 200 it
 * parses the order into confirmedPayInfo, fills it from orderInfo and opens ConfirmedPayActivity
 * with it under the "confirmedPayInfo" extra. Any other code, or any exception, only closes the
 * loading dialog.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Intent;
import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;

final class MerchantsReserveResultHandler implements ResultCallback {
    final MerchantsReserveActivity activity;

    MerchantsReserveResultHandler(MerchantsReserveActivity merchantsReserveActivity) {
        activity = merchantsReserveActivity;
    }

    @Override
    public final void onResult(Message message) {
        try {
            int what = message.what;
            String log = "\u751f\u6210\u8ba2\u5355\u8fd4\u56de\u503cresult\uff1a" + what + "---" + message.obj.toString();
            Mty_Application.debugLog();
            switch (what) {
                case 200:
                    // The loading dialog is closed on each path, the catch included; here it
                    // happens before parsing, so a later failure cannot leave it open.
                    Mty_Application.dismissLoadingDialog();
                    // The parsed order is kept on the activity rather than in a local, so
                    // confirmedPayInfo stays available after this callback returns.
                    activity.confirmedPayInfo = JsonParser.parseOrderDetail(message.obj.toString());
                    // The parsed order gets shop, room, stay dates and the shop's place copied from
                    // orderInfo before it is passed on under "confirmedPayInfo".
                    activity.confirmedPayInfo.setShopName(activity.orderInfo.getShopName());
                    activity.confirmedPayInfo.setRoomName(activity.orderInfo.getRoomName());
                    activity.confirmedPayInfo.setCheckInDate(activity.orderInfo.getCheckInDate());
                    activity.confirmedPayInfo.setCheckOutDate(activity.orderInfo.getCheckOutDate());
                    activity.confirmedPayInfo.setAddress(activity.orderInfo.getAddress());
                    activity.confirmedPayInfo.setLatitude(activity.orderInfo.getLat());
                    activity.confirmedPayInfo.setLongitude(activity.orderInfo.getLng());
                    Intent intent = new Intent(activity, ConfirmedPayActivity.class);
                    intent.putExtra("confirmedPayInfo", activity.confirmedPayInfo);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                    return;
                // Any code other than 200 closes the dialog and opens no new screen.
                default:
                    Mty_Application.dismissLoadingDialog();
                    return;
            }
        } catch (Exception e) {
            Mty_Application.dismissLoadingDialog();
            String log = "\u751f\u6210\u8ba2\u5355\u7f51\u7edc\u8bf7\u6c42\u8fd4\u56de\u6570\u636e\u64cd\u4f5c\u65f6\u51fa\u73b0\u5f02\u5e38--Exception:"
                    + e.toString();
            Mty_Application.debugLog();
        }
    }
}
