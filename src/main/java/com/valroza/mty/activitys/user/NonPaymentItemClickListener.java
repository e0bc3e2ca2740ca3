/*
 * Opens OrderDetailsActivity for a tapped row of NonPaymentOrdersFragment, passing the order as
 * the "orderinfo" extra with a slide-in animation.
 */
package com.valroza.mty.activitys.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.OrderDetailsActivity;

import java.io.Serializable;

final class NonPaymentItemClickListener implements AdapterView.OnItemClickListener {
	private final NonPaymentOrdersFragment fragment;

	NonPaymentItemClickListener(NonPaymentOrdersFragment paramOrderFragment) {
		fragment = paramOrderFragment;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
		// 把当前item数据传入details页面
		Intent intent = new Intent(fragment
		        .getActivity(), OrderDetailsActivity.class);
		// Rows map to orders one place back: position 3 opens orders.get(2); the cast needs a
		// Serializable element.
		intent.putExtra("orderinfo", (Serializable) fragment.orders
		        .get(position - 1));
		fragment.startActivity(intent);
		// Called straight after startActivity, where the animation override applies.
		fragment.getActivity().overridePendingTransition(
		        R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}
}
