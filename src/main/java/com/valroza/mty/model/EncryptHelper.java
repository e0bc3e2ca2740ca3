/*
 * Holds the captcha encryption data parsed from the server: an encrypt code and its request time,
 * both strings that start empty.
 */
package com.valroza.mty.model;

/**
 * 验证码的加密信息（JsonParser.parseEncryptInfo）
 */
public class EncryptHelper {
	private String encryptCode = "";
	private String requestTime = "";

	public String getEncryptCode() {
		return encryptCode;
	}

	public void setEncryptCode(String encryptCode) {
		this.encryptCode = encryptCode;
	}

	public String getRequestTime() {
		return requestTime;
	}

	public void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}
}
