/*
 * Vibrates for 1000 ms on a Baidu proximity notification, using the owner's vibrator. owner and
 * its vibrator must be set before any notification arrives.
 */
package com.tools;

import com.baidu.location.BDLocation;
import com.baidu.location.BDNotifyListener;

public final class VibrateOnNotify extends BDNotifyListener {
	LocationHelper owner;
	@Override
	public final void onNotify(BDLocation mlocation, float distance) {
		owner.vibrator.vibrate(1000);
	}
}
