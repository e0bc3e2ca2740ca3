/*
 * Click handler for the used-coupon list; onItemClick has no body, so tapping a row has no effect.
 */
package com.valroza.mty.activitys.user;

import android.view.View;
import android.widget.AdapterView;

final class UsedCouponItemClickListener implements AdapterView.OnItemClickListener{

	final UsedCouponFragment fragment;
	UsedCouponItemClickListener(UsedCouponFragment fragment)
	{
		this.fragment = fragment;
	}
	

	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		

	}

}
