// Stand-in for the Baidu location SDK's listener: receives each fix, or null for a failed one.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
