/*
 * Watches system UI visibility flags. Whenever they differ from the last value stored in
 * activity.uiVisibility, it re-runs adjustLayout with the stored surface size and margins and
 * records the new value; repeats of the same value are ignored.
 */
package com.valroza.mty.activitys.recommend;

import android.util.Log;
import android.view.View;

class VideoUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener{

	final VideoPlayerActivity activity;
	
	VideoUiVisibilityListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		if (visibility == activity.uiVisibility)
			return;
		
        activity.adjustLayout(activity.surfaceWidth, activity.surfaceHeight, activity.marginLeft, activity.marginTop);
        if(visibility == View.SYSTEM_UI_FLAG_VISIBLE){
            Log.d("DEBUG/VideoPlayerActivity", "onSystemUiVisibilityChange");
            
        }
        // Stored after adjustLayout, so the next call compares against this value.
        activity.uiVisibility = visibility;
	}

}
