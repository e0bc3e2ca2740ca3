/*
 * Receives the located-city response and forwards its payload to the activity's message handler as
 * message 123, where CityHandler parses it.
 */
package com.valroza.mty.activitys;

import android.os.Message;

import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;

/**
 * 城市数据回调
 */
final class CityDataCallback implements ResultCallback {
    final CityManagerActivity activity;

    CityDataCallback(CityManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Message msg) {
        // The loading dialog is dismissed for every result code, but only code 200 is forwarded;
        // other codes produce no message.
        Mty_Application.dismissLoadingDialog();
        switch (msg.what) {
            case 200:
                Message cityMessage = new Message();
                cityMessage.what = 123;
                cityMessage.obj = msg.obj;
                activity.messageHandler.sendMessage(cityMessage);
                break;
        }
    }
}
