// Stand-in for the Baidu location SDK's request options. The stand-in client reads only the
// scan span; the others are kept as given.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType;
	boolean isNeedAddress;
	String addrType;
	int scanSpan;
	LocationMode locationMode;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setIsNeedAddress(boolean isNeedAddress) {
		this.isNeedAddress = isNeedAddress;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setLocationMode(LocationMode mode) {
		this.locationMode = mode;
	}

	// (sic) Hight_Accuracy is the SDK's spelling
	public enum LocationMode {
		/**
		 * Only Hight_Accuracy here; the Baidu SDK also has Battery_Saving and Device_Sensors.
		 */
		Hight_Accuracy
	}
}
