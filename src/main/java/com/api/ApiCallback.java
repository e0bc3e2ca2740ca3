/*
 * Declares the one callback through which a background task hands its result back as an Android
 * Message.
 */
package com.api;

import android.os.Message;

/**
 * 后台任务结果回调
 */
public interface ApiCallback {
	public void handleMessage(Message msg);
}
