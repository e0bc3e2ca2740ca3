/*
 * Three-page coupon screen: a ViewPager holds fragments for unused, used and expired coupons, with
 * a row of three tabs whose text colour marks the current page. Tab clicks go to
 * CouponTabClickListener and page swipes to CouponPageChangeListener. Those listeners change the
 * page and colours through package-level static helpers that take this activity. The "busicid"
 * extra is passed unchanged to all three fragments. The latest instance and its fragments are also
 * reachable through static fields.
 */
package com.valroza.mty.activitys.user;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackFragmentActivity;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserCouponActivity extends SwipeBackFragmentActivity
{
	/** 基本变量 */
	public static FragmentActivity instance = null;
	/** 控件变量 */
	public ViewPager pager;
	private RelativeLayout group;
	private CouponPagerAdapter adapter;
	private FragmentManager fragmentManager;
	/**
	 * Order fixes the page index: 0 unused, 1 used, 2 expired, the same indices as the tab arrays
	 * and currentIndex.
	 */
	List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * These static fields hold the fragments from the latest onCreate. Each new instance
	 * overwrites them, and its onDestroy clears them.
	 */
	public static UnusedCouponFragment unusedFragment;
	public static UsedCouponFragment usedFragment;
	public static ExpiredCouponFragment expiredFragment;
	/**
	 * The tab layouts, texts and lines are indexed like the pages.
	 */
	private RelativeLayout[] tabLayouts = new RelativeLayout[3];
	private TextView[] tabTexts = new TextView[3];
	private View[] tabLines = new View[3];
	View indicator;
	int currentIndex = 0;
	/** 数据变量 */
	private String busicId = "";

	/** 关闭页面 */
	public void Back(View v)
	{
		this.finish();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	/** 更新TabItem */
	private void highlightTab(int index)
	{
		// Only text colours change here, the lines are left alone; an index outside 0 to 2 changes
		// nothing.
		switch (index)
		{
		case 0:
			tabTexts[0].setTextColor(this.getResources().getColor(R.color.maingreen));
			tabTexts[1].setTextColor(this.getResources().getColor(R.color.context_text_color));
			tabTexts[2].setTextColor(this.getResources().getColor(R.color.context_text_color));
			break;
		case 1:
			tabTexts[0].setTextColor(this.getResources().getColor(R.color.context_text_color));
			tabTexts[1].setTextColor(this.getResources().getColor(R.color.maingreen));
			tabTexts[2].setTextColor(this.getResources().getColor(R.color.context_text_color));
			break;
		case 2:
			tabTexts[0].setTextColor(this.getResources().getColor(R.color.context_text_color));
			tabTexts[1].setTextColor(this.getResources().getColor(R.color.context_text_color));
			tabTexts[2].setTextColor(this.getResources().getColor(R.color.maingreen));
			break;
		}
	}

	/**
	 * onCreate passes false, so the pager opens on page 0 without a scroll animation.
	 */
	private void resetToUnusedTab(boolean animation)
	{
		currentIndex = 0;
		highlightTab(currentIndex);
		pager.setCurrentItem(currentIndex, animation);
	}

	/**
	 * Built during construction, before onCreate, so the listener holds the activity before any
	 * view exists.
	 */
	private View.OnClickListener tabClickListener = new CouponTabClickListener(this);

	/**
	 * Same steps as showExpiredTab, for page 1.
	 */
	public final void selectUsedTab()
	{
		currentIndex = 1;
		highlightTab(currentIndex);
		pager.setCurrentItem(currentIndex, true);
	}

	/** 供监听器切换到第一个Tab */
	static void showUnusedTab(UserCouponActivity couponActivity)
	{
		// Always animates, unlike the first call from onCreate.
		couponActivity.resetToUnusedTab(true);
	}

	/** 供监听器切换到第三个Tab */
	static void showExpiredTab(UserCouponActivity couponActivity)
	{
		couponActivity.currentIndex = 2;
		couponActivity.highlightTab(couponActivity.currentIndex);
		couponActivity.pager.setCurrentItem(couponActivity.currentIndex, true);
	}

	/** 供监听器更新TabItem */
	static void updateTabColors(UserCouponActivity couponActivity, int index)
	{
		// Recolours without moving the pager or changing currentIndex.
		couponActivity.highlightTab(index);
	}

	/** 供监听器清除首次选择标记 */
	static boolean clearFirstSelect(UserCouponActivity couponActivity)
	{
		// Always returns false, whatever the flag held.
		couponActivity.firstSelect = false;
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Removed again in onDestroy.
		Mty_Application.activities.add(this);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);
		// The translucent flag is added before setContentView; the spacer below is sized
		// afterwards, once the view exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setContentView(R.layout.activity_user_coupon);
		Rect frame = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = CommonUtils.getStatusBarHeight(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			RelativeLayout statusLayout = findViewById(R.id.statusLayout);
			RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
			statusLayout.setLayoutParams(statusLayoutParams);
		}
		busicId = this.getIntent().getStringExtra("busicid");
		// A missing extra becomes an empty string, so the fragments never get a null busicid.
		if (busicId == null) busicId = "";
		pager = findViewById(R.id.coupon_pager_fragment);
		group = findViewById(R.id.user_coupon_group);
		group.setOnTouchListener(new CouponTouchBlocker(this));
		// 初始化TabItem
		tabLayouts[0] = findViewById(R.id.user_coupon_all_lay);
		tabLayouts[1] = findViewById(R.id.user_coupon_nopay_lay);
		tabLayouts[2] = findViewById(R.id.user_coupon_traveling_lay);
		tabTexts[0] = findViewById(R.id.user_coupon_all);
		tabTexts[1] = findViewById(R.id.user_coupon_nopay);
		tabTexts[2] = findViewById(R.id.user_coupon_traveling);
		tabLines[0] = findViewById(R.id.user_coupon_all_line);
		tabLines[1] = findViewById(R.id.user_coupon_nopay_line);
		tabLines[2] = findViewById(R.id.user_coupon_traveling_line);
		indicator = findViewById(R.id.user_coupon_menuIndicate);
		// One third of the screen wide and 1 dp high: a 1080 px screen gives a 360 px indicator.
		RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams((int) CommonUtils.getScreenWidth(this) / 3, (int) CommonUtils.dpToPx(this, 1.0F));
		layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		indicator.setLayoutParams(layoutParam);
		for (int i = 0; i < tabLayouts.length; i++)
		{
			// One listener serves all three tabs.
			tabLayouts[i].setOnClickListener(tabClickListener);
		}
		// 初始化Fragment
		instance = this;
		// All three fragments share this one Bundle; an empty busicid is the user's own list.
		Bundle arguments = new Bundle();
		arguments.putString("busicid", busicId);
		unusedFragment = new UnusedCouponFragment();
		unusedFragment.setArguments(arguments);
		fragments.add(unusedFragment);
		usedFragment = new UsedCouponFragment();
		usedFragment.setArguments(arguments);
		fragments.add(usedFragment);
		expiredFragment = new ExpiredCouponFragment();
		expiredFragment.setArguments(arguments);
		fragments.add(expiredFragment);
		fragmentManager = getSupportFragmentManager();
		adapter = new CouponPagerAdapter(this, fragmentManager);
		pager.setAdapter(adapter);
		// 设定缓存3页
		pager.setOffscreenPageLimit(3);
		pager.setOnPageChangeListener(pageChangeListener);
		// Runs after the adapter and page listener are set.
		resetToUnusedTab(false);
	}

	/**
	 * Starts true; clearFirstSelect sets it to false.
	 */
	boolean firstSelect = true;
	int indicatorBaseX = 0;
	private ViewPager.OnPageChangeListener pageChangeListener = new CouponPageChangeListener(this);

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (Mty_Application.activities != null)
		{
			Mty_Application.activities.remove(this);
		}
		// The check stops an older instance's late onDestroy from wiping the fields a newer
		// instance has set.
		if (instance == this)
		{
			instance = null;
			unusedFragment = null;
			usedFragment = null;
			expiredFragment = null;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with onResume for the analytics session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
