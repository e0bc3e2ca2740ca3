/*
 * Shows the cancellation rule text received as the rule extra, which the booking screen's
 * LookRules sends. It applies the status bar adjustment and icon fade animation, registers itself
 * in the shared activity list, and reports page timing under modify_rule on pause and resume.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 *退票规则
 *
 */
public class MerchantsRulesActivity extends SwipeBackActivity {

	private String rule;
	private TextView rulesView;
	private ImageView iconImage;
	private TextView iconText;
	
	/**
	 * 返回按钮
	 */
	public void Back(View view)
	{
		finishWithAnimation();
	}
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_rules);
	    Mty_Application.activities.add(this);
	    adjustForStatusBar(findViewById(R.id.statusLayout));
	    iconImage=this.findViewById(R.id.mty_icon_img);
	    iconText=this.findViewById(R.id.tv_mty_icon);
	    CommonUtils.startFadeAnimation(iconImage, iconText);
	    // A missing extra gives null, which the TextView shows as empty text.
	    rule=this.getIntent().getStringExtra("rule");
 
	    rulesView=findViewById(R.id.merchants_rule);
	    rulesView.setText(rule);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the add in onCreate so the shared activity list drops this screen.
		Mty_Application.activities.remove(MerchantsRulesActivity.this);
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("modify_rule");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("modify_rule");
	}
	
}
