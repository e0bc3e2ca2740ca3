/*
 * A base activity that adds swipe-to-go-back through a SwipeBackLayout, inflated from
 * R.layout.base and attached in onCreate. It also adds slide transitions on start, back and
 * finish, and helpers that size status-bar placeholders for a translucent status bar. A subclass
 * turns swiping off by setting swipeBackEnabled, and the next touch applies the change.
 */
package com.valroza.mty.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;
import com.view.SwipeBackLayout;

/**
 * 可右滑返回的Activity基类，与SwipeBackFragmentActivity相同，另有沉浸式状态栏的处理
 */
public class SwipeBackActivity extends Activity {
	protected SwipeBackLayout swipeBackLayout;
	// 为false时不能右滑返回
	public boolean swipeBackEnabled = true;

	@Override
	public void startActivity(Intent intent) {
		// Every launch that goes through this override gets the slide-in animation while the
		// current screen stays in place.
		super.startActivity(intent);
		Mty_Application.debugLog();
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);
		swipeBackLayout.attachToActivity(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The flag is applied again on each touch, so a change to swipeBackEnabled takes effect
		// from the next event.
		swipeBackLayout.setEnabled(swipeBackEnabled);
		return super.dispatchTouchEvent(ev);
	}

	public void finishWithAnimation() {
		finish();
		// This is called right after finish, so the slide-out replaces the default exit animation.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	/**
	 * 透明状态栏，并把每个占位View的高度设为状态栏高度
	 */
	public void adjustForStatusBar(View... views) {
		// Below KitKat nothing changes: no translucent flag is set, and the placeholders keep
		// their layout height.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = CommonUtils.getStatusBarHeight(this);
			for (View view : views) {
				ViewGroup.LayoutParams params = view.getLayoutParams();
				// Each view must already have layout params, such as those from an inflated
				// layout, before its height can be set.
				params.height = statusBarHeight;
				view.setLayoutParams(params);
			}
		}
	}

	public void adjustForStatusBarWithPopup(View statusView, View popupStatusView) {
		adjustForStatusBar(statusView, popupStatusView);
	}
}
