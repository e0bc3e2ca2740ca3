/*
 * For a business-opened list (non-empty busiId), a tap returns the coupon's preferential price, id
 * and title as RESULT_OK, then finishes the activity with a slide-out; otherwise taps do nothing.
 */
package com.valroza.mty.activitys.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.R;
import com.valroza.mty.model.Coupon;

final class UnusedCouponItemClickListener implements AdapterView.OnItemClickListener{

	final UnusedCouponFragment fragment;
	UnusedCouponItemClickListener(UnusedCouponFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,long id) {
		if(!fragment.busiId.equals("")){
			Intent intent = new Intent();
			// position runs one ahead of the list index, so position 1 reads coupons.get(0).
			intent.putExtra("preferentialPrice", ((Coupon)fragment.coupons.get(position - 1)).getPreferentialPrice());
			intent.putExtra("id", ((Coupon)fragment.coupons.get(position - 1)).getId());
			intent.putExtra("title", ((Coupon)fragment.coupons.get(position - 1)).getTitle());
			fragment.getActivity().setResult(Activity.RESULT_OK, intent);
			fragment.getActivity().finish();
			fragment.getActivity().overridePendingTransition(0, R.anim.base_slide_right_out);
		}

	}

}
