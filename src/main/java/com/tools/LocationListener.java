/*
 * Turns each Baidu location result into the shared Mty_Application.locationInfo and a Message for
 * the helper's callback. Failed or empty results set latitude and longitude to 361. Good fixes
 * copy the coordinates, and network fixes also copy the address parts and pick a display address.
 * When a callback is set, it gets a Bundle with isSucceed, plus the location on success. The
 * helper is then stopped, so one callback ends the run.
 */
package com.tools;

import android.os.Bundle;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.valroza.mty.Mty_Application;

public final class LocationListener implements BDLocationListener {

	final LocationHelper owner;

	public LocationListener(LocationHelper helper) {
		this.owner = helper;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null result gets type 0, which is none of the four accepted types, so it takes the
		// failure path.
		int type = location == null ? 0 : location.getLocType();
		// 定位失败（无网络、无权限等）与空结果一样处理，只有这四种类型带有有效坐标
		if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
				&& type != BDLocation.TypeCacheLocation && type != BDLocation.TypeOffLineLocation){
        	// 361 lies outside both valid ranges, ±90 for latitude and ±180 for longitude.
        	Mty_Application.locationInfo.setLatitude(361);
			Mty_Application.locationInfo.setLongitude(361);
			// With no callback set, the failure is only recorded and the client keeps running.
			if(owner.callback != null){
				Bundle b = new Bundle();
	        	b.putBoolean("isSucceed", false);  
				Message result = new Message();
				result.setData(b);
				owner.callback.onResult(result);
				owner.stopLocation();
			}

		}
		else {
			Mty_Application.locationInfo.setLatitude(location.getLatitude());
			Mty_Application.locationInfo.setLongitude(location.getLongitude());
			// Only network fixes refresh the address fields. GPS, cache and offline fixes keep
			// whatever address values were stored before.
			if(location.getLocType() == BDLocation.TypeNetWorkLocation){
				String address = location.getAddrStr();
	        	// Strips the country name from the address text. A null address or a null country
	        	// leaves the text as it came.
	        	Mty_Application.locationInfo.setAddress(address == null || location.getCountry() == null ? address : address.replace(location.getCountry(), ""));
	        	Mty_Application.locationInfo.setProvince(location.getProvince());
	        	Mty_Application.locationInfo.setCity(location.getCity());
	        	Mty_Application.locationInfo.setStreet(location.getStreet());
	        	// Region and area are both filled from the province.
	        	Mty_Application.locationInfo.setRegion(location.getProvince());
	        	Mty_Application.locationInfo.setArea(location.getProvince());
	        	Mty_Application.locationInfo.setRadius(location.getRadius());
	        	Mty_Application.locationInfo.setStreetNumber(location.getStreetNumber());
	        	Mty_Application.locationInfo.setDistrict(location.getDistrict());
	        	
				// 依次选取第一个非空的字段作为显示地址
				if (!"".equals(Mty_Application.locationInfo.getStreet())&&Mty_Application.locationInfo.getStreet() != null) {
					if (Mty_Application.locationInfo.getStreetNumber() != null) {
						Mty_Application.locationInfo.setDisplayAddress(Mty_Application.locationInfo.getStreet()+Mty_Application.locationInfo.getStreetNumber());
					}else{
						Mty_Application.locationInfo.setDisplayAddress(Mty_Application.locationInfo.getStreet());
					}
				}else if (!"".equals(Mty_Application.locationInfo.getDistrict())&&Mty_Application.locationInfo.getDistrict() != null) {
					Mty_Application.locationInfo.setDisplayAddress(Mty_Application.locationInfo.getDistrict());
				}else if (!"".equals(Mty_Application.locationInfo.getCity())&&Mty_Application.locationInfo.getCity() != null) {
					Mty_Application.locationInfo.setDisplayAddress(Mty_Application.locationInfo.getCity());
				}else if (!"".equals(Mty_Application.locationInfo.getProvince())&&Mty_Application.locationInfo.getProvince() != null) {
					Mty_Application.locationInfo.setDisplayAddress(Mty_Application.locationInfo.getProvince());
				}
			}
			
			// The whole shared locationInfo object goes into the Bundle as a Serializable, then
			// the client is stopped.
			if(owner.callback != null){
				Bundle b = new Bundle();
	        	b.putSerializable("location", Mty_Application.locationInfo);  
	        	b.putBoolean("isSucceed", true);  
				Message result = new Message();
				result.setData(b);
				owner.callback.onResult(result);
				owner.stopLocation();
			}
			
		}
	}

}
