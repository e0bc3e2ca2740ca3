/*
 * Reads a string from the app's manifest meta-data and stores a bind flag in the default shared
 * preferences. It also holds three public static string fields that start empty. The two methods
 * share no state and can be called in any order.
 */
package com.valroza.mty;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public final class AppBindHelper {
  public static String pushUserId = "", channelId = "", logCache = "";

  /**
   * Returns null when context or key is null, when the package has no meta-data bundle, when the
   * key is missing or its value is not a string, or when the package lookup throws.
   */
  public static String getMetaData(Context context, String metaKey) {
    String mValue = null;
    if (context != null && null != metaKey) {
      try {
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA);
        Bundle meta = (ai != null) ? ai.metaData : null;
        if (meta != null) {
          mValue = meta.getString(metaKey);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // package not found: the result stays null
      }
    }
    return mValue;
  }

  /**
   * 保存绑定标识
   */
  public static void saveBindFlag(Context context, boolean flag) {
    // Only the two strings "ok" and "not" are ever written, so readers of bind_flag should compare
    // against exactly these values.
    String bind_flag = "not";
    if (flag) {
      bind_flag = "ok";
    } else {
      bind_flag = "not";
    }
    SharedPreferences sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sPreferences.edit();
    editor.putString("bind_flag", bind_flag);
    // commit writes synchronously and blocks the calling thread until the preference is stored.
    editor.commit();
  }

}
