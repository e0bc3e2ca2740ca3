/*
 * Builds every server endpoint by adding a fixed path to one base address read from the system
 * property mty.server, with a built-in fallback when the property is unset. The property is read
 * again on every call, so changing it at run time sends later requests to the new base. Several
 * getters return the same path, so those requests differ only in the parameters the caller sends,
 * not in the address.
 */
package com.api;

/**
 * 服务器接口地址。每个地址都由同一个基础地址拼成，基础地址由系统属性 mty.server 设定。
 */
public final class ApiUrls {

	/**
	 * The base must end with a slash, because every path below is appended without one.
	 */
	private static String base() {
		return System.getProperty("mty.server", "http://127.0.0.1:8765/mty/");
	}

	public static String getVersionCheckUrl() {
		return base() + "app/version";
	}

	public static String getPushBindUrl() {
		return base() + "app/pushBind";
	}

	// 用户信息、订单和优惠券是同一个接口，由参数 user / order / discount 区分
	public static String getUserInfoUrl() {
		return base() + "user/center";
	}

	public static String getUserOrderUrl() {
		return base() + "user/center";
	}

	public static String getUserCouponList() {
		return base() + "user/center";
	}

	public static String getBusiCouponList() {
		return base() + "busi/coupons";
	}

	public static String getLogoutUrl() {
		return base() + "user/logout";
	}

	public static String getShareAppUrl() {
		return base() + "user/shareApp";
	}

	public static String getSendCodeUrl() {
		return base() + "user/sendCode";
	}

	public static String getLoginUrl() {
		return base() + "user/login";
	}

	public static String getUpdateUserUrl() {
		return base() + "user/update";
	}

	/**
	 * getResetPasswordUrl and getForgetPasswordUrl return the same path, so the two password flows
	 * differ only in what the caller posts.
	 */
	public static String getResetPasswordUrl() {
		return base() + "user/resetPassword";
	}

	public static String getForgetPasswordUrl() {
		return base() + "user/resetPassword";
	}

	public static String getUpdatePasswordUrl() {
		return base() + "user/updatePassword";
	}

	public static String getFeedbackUrl() {
		return base() + "user/feedback";
	}

	public static String getPositionCityUrl() {
		return base() + "city/position";
	}

	public static String getFindCityByNameUrl() {
		return base() + "city/find";
	}

	public static String getCitySwitchUrl() {
		return base() + "city/switch";
	}

	public static String getHotCityUrl() {
		return base() + "city/hot";
	}

	public static String recommendUrl() {
		return base() + "home/recommend";
	}

	public static String getDiscoveryUrl() {
		return base() + "home/discovery";
	}

	public static String communityUrl() {
		return base() + "community/list";
	}

	public static String userCommunityUrl() {
		return base() + "community/user";
	}

	public static String getPastAddressUrl() {
		return base() + "community/pastAddress";
	}

	public static String getNearAddressUrl() {
		return base() + "community/nearAddress";
	}

	public static String getSendUrl() {
		return base() + "community/send";
	}

	public static String getZanUrl() {
		return base() + "community/zan";
	}

	public static String getShareUrl() {
		return base() + "community/share";
	}

	public static String getMerchantsDetailsUrl() {
		return base() + "busi/details";
	}

	public static String getShareBusiUrl() {
		return base() + "busi/share";
	}

	public static String weatherUrl() {
		return base() + "busi/weather";
	}

	public static String getCreateOrderUrl() {
		return base() + "order/create";
	}

	/**
	 * getPayUrl and getOrderPayUrl both resolve to order/pay.
	 */
	public static String getPayUrl() {
		return base() + "order/pay";
	}

	public static String getOrderPayUrl() {
		return base() + "order/pay";
	}

	public static String payStatusUrl() {
		return base() + "order/payStatus";
	}

	// 首页活动
	public static String getHdInfoUrl() {
		return base() + "home/huodong";
	}

	// 视频签到：录像上传
	public static String getSignInUploadUrl() {
		return base() + "busi/signIn";
	}
}
