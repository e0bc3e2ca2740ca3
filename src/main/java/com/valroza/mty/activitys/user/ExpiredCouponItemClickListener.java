/*
 * Click handler for the expired-coupon list; onItemClick is empty, so tapping a row does nothing.
 */
package com.valroza.mty.activitys.user;

import android.view.View;
import android.widget.AdapterView;

final class ExpiredCouponItemClickListener implements AdapterView.OnItemClickListener{

	final ExpiredCouponFragment fragment;
	ExpiredCouponItemClickListener(ExpiredCouponFragment fragment)
	{
		this.fragment = fragment;
	}
	

	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		

	}

}
