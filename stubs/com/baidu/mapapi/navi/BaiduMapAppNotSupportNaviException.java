// Stand-in for the Baidu map SDK's exception for "no Baidu map app that can navigate".
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends Exception {

	public BaiduMapAppNotSupportNaviException(String message) {
		super(message);
	}
}
