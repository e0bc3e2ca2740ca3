/*
 * Receives the Message that SuccessListener or ErrorListener builds when a request finishes.
 */
package com.daltarix;

import android.os.Message;

/**
 * 请求结果回调
 */
public interface ResultCallback {
	public void onResult(Message message);
}
