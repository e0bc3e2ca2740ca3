/*
 * Holds the signed-in user's profile: ids, phone, names, avatar URL, sex, birthday, type, role,
 * signature and a certification flag, all strings that start empty. Because no field starts as
 * null, a logged-out user is recognised by an empty phone, not by a null field.
 */
package com.valroza.mty.model;

/**
 * 登录用户（Mty_Application.userInfo）；phone 为空即未登录
 */
public class UserInfo {
	private String userId = "";
	private String phone = "";
	private String name = "";
	private String nickName = "";
	private String userHead = "";
	private String sex = "";
	private String birthday = "";
	private String userType = "";
	private String role = ""; // "2" 为达人
	private String signature = "";
	private String renzheng = "";

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * Returns phone, not name or nickName: the phone number serves as the login name.
	 */
	public String getUserName() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getHeadUrl() {
		return userHead;
	}

	public void setUserHead(String userHead) {
		this.userHead = userHead;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * getLevel returns role, so level checks compare against role values such as "2".
	 */
	public String getLevel() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setRenzheng(String renzheng) {
		this.renzheng = renzheng;
	}
}
