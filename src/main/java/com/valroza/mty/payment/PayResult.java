/*
 * Parses Alipay's result string by splitting it on semicolons and keeping the braced value of the
 * resultStatus item.
 */
package com.valroza.mty.payment;

/**
 * 支付宝返回的结果串，形如 resultStatus={9000};memo={...};result={...}
 */
final class PayResult {
	private String resultStatus;

	PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String item : rawResult.split(";")) {
			if (item.startsWith("resultStatus")) {
				// For resultStatus={9000}, '{' is at 13 and the last '}' is at 18, so
				// substring(14, 18) gives 9000.
				resultStatus = item.substring(item.indexOf("{") + 1, item.lastIndexOf("}"));
			}
		}
	}

	/** 9000 支付成功，8000 确认中，其他为失败；结果串里没有时为null */
	String getResultStatus() {
		return resultStatus;
	}
}
