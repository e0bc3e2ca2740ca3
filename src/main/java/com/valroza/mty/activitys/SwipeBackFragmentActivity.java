/*
 * Base FragmentActivity that adds slide transitions to every startActivity call and every back
 * press. In onCreate it attaches a SwipeBackLayout inflated from R.layout.base.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.view.SwipeBackLayout;

public class SwipeBackFragmentActivity extends FragmentActivity{
	protected SwipeBackLayout swipeBackLayout;

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		Mty_Application.debugLog();
		// overridePendingTransition only applies to a transition when it directly follows
		// startActivity or finish, so it comes after the super call.
		overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0,R.anim.base_slide_right_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackLayout=(SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);
		swipeBackLayout.attachToActivity(this);
	}
}
