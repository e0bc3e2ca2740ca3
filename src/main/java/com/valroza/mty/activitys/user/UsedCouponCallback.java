/*
 * Handles the coupon-list reply for the used tab and keeps only coupons of type "2". On status 200
 * these are added to, or replace, the fragment's rows and are given to the adapter. Other statuses
 * show a no-data toast. Both branches set loadState back to 0, end the refresh and close the
 * dialog. An exception only closes the dialog and logs.
 */
package com.valroza.mty.activitys.user;

import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.model.Coupon;
import com.tools.MyToast;

import java.util.ArrayList;

final class UsedCouponCallback implements ResultCallback{
	final UsedCouponFragment fragment;
	
	UsedCouponCallback(UsedCouponFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(Message message) {
		try{
			int result = message.what;
			String log = "登录返回值result："+result+"---"+message.obj.toString();
			Mty_Application.debugLog();
			
			switch (result)
			{
				case 200:
					// -1 marks a pull-down, so the old rows are cleared; the first load sees 0 and
					// appends to the empty list.
					if(fragment.loadState == -1){
						fragment.coupons.clear();
					}
					fragment.loadState = 0;
					
					ArrayList coupons = JsonParser.parseActivities(message.obj.toString());
					for(int i=0;i<coupons.size();i++){
						if(((Coupon)coupons.get(i)).getType().equals("2")){
							fragment.coupons.add(coupons.get(i));
						}
					}
					fragment.adapter.setCoupons(fragment.coupons);
					fragment.listView.onRefreshComplete();
					Mty_Application.dismissLoadingDialog();
					break;
				default:
					new MyToast(fragment.getActivity(), "暂无数据", 500);
					// A failed load ends the refresh too, so the next pull loads again.
					fragment.loadState = 0;
					fragment.listView.onRefreshComplete();
					Mty_Application.dismissLoadingDialog();
					break;
			}
		}catch(Exception ex){
			Mty_Application.dismissLoadingDialog();
			String log = "推荐--Exception:"+ex.toString();
			Mty_Application.debugLog();
		}
	}

}
