/*
 * Receives the Message LocationListener builds. Its data Bundle carries isSucceed, plus the
 * location on success.
 */
package com.tools;

import android.os.Message;

public interface LocationCallback {
	public void onResult(Message result);
}
