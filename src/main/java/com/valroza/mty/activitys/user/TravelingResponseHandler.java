/*
 * Handles the order reply for TravelingOrdersFragment. On code 200 it resets loadState, parses all
 * orders and appends those with state "2" to the fragment's list, clearing the list first after a
 * pull-down; other codes show a toast. The loading dialog is closed on every path, including
 * exceptions.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.OrderInfo;
import com.tools.MyToast;

import java.util.ArrayList;

final class TravelingResponseHandler implements ResultCallback {
	private final  TravelingOrdersFragment fragment;
	
	TravelingResponseHandler(TravelingOrdersFragment paramOrderFragment) {
		fragment = paramOrderFragment;
	}

	public void onResult(final Message message) {
		try {
			int result_code = message.what;
			String log = "登录返回值result：" + result_code +"---"+ message.obj.toString();
			Mty_Application.debugLog();

			switch (result_code) {
			case 200:
				if(fragment.loadState == -1){
					fragment.orders.clear();
				}
				// Reset before parsing, so a parse throw still lets the next pull-down load.
				fragment.loadState = 0;
				ArrayList orders = JsonParser.parseOrders(message.obj.toString());
				for(int i =0; i<orders.size(); i++){
					OrderInfo orderInfo = (OrderInfo) orders.get(i);
					// Example: parsed states "2", "1", "2" add two rows; a null state throws into
					// the catch.
					if(orderInfo.getOrderState().equals("2")){
						fragment.orders.add(orders.get(i));
					}
				}
				fragment.adapter.setOrders(fragment.orders);
				fragment.listView.onRefreshComplete();
				break;

			default:
				new MyToast(fragment.getActivity(), "暂无数据", 500);
				// A failed load ends the refresh too, so the next pull loads again.
				fragment.loadState = 0;
				fragment.listView.onRefreshComplete();
				break;
			}
			Mty_Application.dismissLoadingDialog();
		} catch (Exception e) {
			Mty_Application.dismissLoadingDialog();
			String log = "推荐--Exception:" + e.toString();
			Mty_Application.debugLog();
		}
	}

	
}
