/*
 * Main handler of MerchantsDetailsActivity: 1111 closes the loading dialog, 200 binds the parsed
 * merchant data, and 8193 drives the banner.
 */
package com.valroza.mty.activitys.recommend;

import android.os.Handler;
import android.os.Message;

import com.valroza.mty.Mty_Application;

class MerchantsDetailsHandler extends Handler{

	final MerchantsDetailsActivity activity;
	
	MerchantsDetailsHandler(MerchantsDetailsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 1111:
			Mty_Application.dismissLoadingDialog();
			break;
			
		case 200:
			activity.bindMerchantsData();
			break;
			
		// banner auto-advance tick
		case 8193:
			if (activity.viewPager != null) {
				if (activity.autoScrollEnabled)
					activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
				// The tick reschedules every autoScrollDelay ms while viewPager exists, even with
				// auto-scroll off, so turning it back on needs no restart.
				activity.handler.sendEmptyMessageDelayed(8193,
						activity.autoScrollDelay);
			}
			break;
		}
	}
	
}
