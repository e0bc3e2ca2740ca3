/*
 * Handles the order reply for NonPaymentOrdersFragment. On code 200 it parses all orders and
 * appends those whose state is "1" to the fragment's list, clearing the list first after a
 * pull-down; other codes show a toast. Every path, including an exception, closes the loading
 * dialog.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.OrderInfo;
import com.tools.MyToast;

import java.util.ArrayList;

final class NonPaymentResponseHandler implements ResultCallback {
	private final  NonPaymentOrdersFragment fragment;
	
	NonPaymentResponseHandler(NonPaymentOrdersFragment paramOrderFragment) {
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
					// Clearing keeps a refresh from doubling the rows, since matches are appended
					// below.
					fragment.orders.clear();
				}
				ArrayList orders = JsonParser.parseOrders(message.obj.toString());
				for(int i =0; i<orders.size(); i++){
					OrderInfo orderInfo = (OrderInfo) orders.get(i);
					// Example: parsed states "1", "2", "1" keep two orders; a null state throws
					// into the catch.
					if(orderInfo.getOrderState().equals("1")){
						fragment.orders.add(orders.get(i));
					}
				}

				// Reached only after parsing and filtering succeed.
				fragment.loadState = 0;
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
