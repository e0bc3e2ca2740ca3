/*
 * Handler for the user center screen; every message code falls to the empty default branch, so
 * messages have no effect.
 */
package com.valroza.mty.activitys.user;

import android.os.Handler;
import android.os.Message;

final class UserCenterHandler extends Handler
{

	final User_Center_Activity activity;

	UserCenterHandler(User_Center_Activity activity)
	{
		this.activity = activity;
	}

	
	public final void handleMessage(Message message)
	{
		switch(message.what)
		{
			default:
				break;
		}
	}
}
