/*
 * Reacts to the detail page's scroll position in pixels. It fades the title and status bars in
 * over the first featureScrollOffset pixels and toggles the two tab strips around that offset. It
 * also picks tab 0, 1 or 2 depending on which section the position has reached.
 */
package com.valroza.mty.activitys.recommend;

import android.view.View;

import com.tools.CommonUtils;
import com.view.IntValueListener;

class ScrollPositionListener implements IntValueListener{

	final MerchantsDetailsActivity activity;
	
	ScrollPositionListener(MerchantsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onValueChanged(int value) {		
		if(value < activity.featureScrollOffset){
			// Alpha rises linearly: with featureScrollOffset 400 and value 100, alpha is
			// 1.0/400*100 = 0.25.
			float alpha = 1.0f/activity.featureScrollOffset*value;
			activity.titleLayout.setVisibility(View.VISIBLE);
			activity.titleLayout.setAlpha(alpha);
			activity.statusLayout.setAlpha(alpha);
		}else{//大于特色item的时候标题恒定背景.
			activity.titleLayout.setAlpha(1.0f);
			activity.statusLayout.setAlpha(1.0f);
		}
		// At the very top the title is hidden entirely, overriding the VISIBLE set just above.
		if(value == 0)
			activity.titleLayout.setVisibility(View.GONE);
		
		// The bottom strip hides from featureScrollOffset − screen height + 138 dp + status bar
		// height onward.
		if(value >= activity.featureScrollOffset - CommonUtils.getScreenHeight(activity.context)
							+CommonUtils.dpToPx(activity.context, 138.0f)+CommonUtils.getStatusBarHeight(activity.context)){
			activity.twoTitleBottomLayout.setVisibility(View.GONE);
		}else
			activity.twoTitleBottomLayout.setVisibility(View.VISIBLE);
		
		// The top strip appears from featureScrollOffset on, the same point where the title
		// becomes fully opaque.
		if(value>= activity.featureScrollOffset){
			activity.twoTitleTopLayout.setVisibility(View.VISIBLE);
		}else
			activity.twoTitleTopLayout.setVisibility(View.GONE);
		
		// Tab 0 applies below offset + feature list height + 38 dp, tab 1 up to offset + feature
		// list height + 78 dp + service grid height, and tab 2 beyond that.
		if(value < activity.featureScrollOffset+activity.featureListView.getHeight()+
				CommonUtils.dpToPx(activity.context, 38.0f)){
			activity.switchTab(0);
		}else if(value >= activity.featureScrollOffset+activity.featureListView.getHeight()+
				CommonUtils.dpToPx(activity.context, 38.0f)
				&&value < activity.featureScrollOffset+activity.featureListView.getHeight()+
				CommonUtils.dpToPx(activity.context, 78.0f)+activity.serviceGridView.getHeight()){
			activity.switchTab(1);
		}else{
			activity.switchTab(2);
		}
	}

}
