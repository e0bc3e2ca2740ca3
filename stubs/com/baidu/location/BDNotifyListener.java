// Stand-in for the Baidu location SDK's nearby-point notifier: told when the device comes within
// a distance of a point. The stand-in client never raises it.
package com.baidu.location;

public abstract class BDNotifyListener {
	public abstract void onNotify(BDLocation location, float distance);
}
