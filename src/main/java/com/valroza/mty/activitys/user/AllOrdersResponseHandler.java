/*
 * Receives the order reply as a Message. Code 200 puts the parsed orders into the fragment and
 * adapter, and any other code shows a toast. Either path ends the refresh if it finishes, and the
 * loading dialog is closed afterwards.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.tools.MyToast;

final class AllOrdersResponseHandler implements ResultCallback {
	private final  AllOrdersFragment fragment;
	AllOrdersResponseHandler(AllOrdersFragment paramOrderFragment) {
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
					// Empties the old list, which the adapter still holds until setOrders below.
					fragment.orders.clear();
				}
				// Replaces the list object, so the item click listener then reads the parsed list.
				fragment.orders = JsonParser.parseOrders(message.obj.toString());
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
