// Stand-in for the Mob tools resource helper: getStringRes looks a string resource up by name
// among the app's own resources and returns its id, or 0 when there is none.
package com.mob.tools.utils;

import android.content.Context;
import android.text.TextUtils;

public class R {

	public static int getStringRes(Context context, String name) {
		if (context == null || TextUtils.isEmpty(name)) {
			return 0;
		}
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
