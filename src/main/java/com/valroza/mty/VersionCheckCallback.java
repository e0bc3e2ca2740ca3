/*
 * Stores the version-check reply in versionPrefs. On status 200 it parses update, url, action and
 * explan from the body and writes them, or writes empty strings when nothing was parsed. Other
 * status codes leave the preferences untouched.
 */
package com.valroza.mty;

import android.content.SharedPreferences;
import android.os.Message;

import com.daltarix.JsonParser;
import com.daltarix.ResultCallback;

import java.util.HashMap;

// 实现ResultCallback接口
final class VersionCheckCallback implements ResultCallback {
	final Mty_Application app;

	VersionCheckCallback(Mty_Application app) {
		this.app = app;
	}

	@Override
	public final void onResult(Message msg) {
		switch (msg.what) {
		case 200:
			String debug = "版本更新：" + msg.obj.toString();
			Mty_Application.debugLog();
			HashMap<String, String> versionFields = JsonParser.parseFields(
					msg.obj.toString(), new String[] { "update", "url",
							"action", "explan" });
			SharedPreferences.Editor versionEditor = Mty_Application.versionPrefs.edit();
			if (versionFields != null && versionFields.size() > 0) {
				versionEditor.putString("update",
						versionFields.get("update"));
				versionEditor
						.putString("url", versionFields.get("url"));
				versionEditor.putString("action",
						versionFields.get("action"));
				// A literal backslash-r followed by a real carriage return is replaced with a
				// newline before explan is stored.
				versionEditor.putString("explan",
						versionFields.get("explan").replace("\\r\r", "\n"));
			} else {
				versionEditor.putString("update", "");
				versionEditor.putString("url", "");
				versionEditor.putString("action", "");
				versionEditor.putString("explan", "");
			}
			versionEditor.commit();
			break;
		}

	}
}
