/*
 * Exercises the push flow end to end under Robolectric: startApp launches LoginActivity as the
 * launcher would and drains every screen it started, and click sends the notification-click
 * broadcast the push service would send and returns whatever screen the app opens next. The first
 * test waits until the server has recorded the device under Mty_Application.deviceId with the ids
 * from AppBindHelper. The second test runs in a set order. With Mty_Application.loggedIn false, a
 * click goes to the launcher, through the splash and main screen, and on to the web page. After
 * startApp the same click opens the page directly.
 */
package com.valroza.mty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushConstants;
import com.valroza.mty.activitys.LoginActivity;
import com.valroza.mty.activitys.MenuGroupFragmentActivity;
import com.valroza.mty.activitys.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Push: the app's start binds the device with the push service and registers it with the server;
 * a clicked notification opens its page, or the launcher, which goes on to the main screen and the page.
 */
public class PushTest extends AppTestCase {

	/** The app's start, as the launcher runs it; leaves no started screen pending. */
	private static void startApp() {
		start(LoginActivity.class, new Intent(Intent.ACTION_MAIN));
		Application app = RuntimeEnvironment.getApplication();
		// getNextStartedActivity removes each entry it returns, so this loop empties the
		// started-screen queue. A later click then returns the screen that the click opened, not
		// one left over from the start.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
	}

	/** The push service reports a clicked notification; returns the screen the app opens. */
	private static Intent click(String type, String url) {
		Application app = RuntimeEnvironment.getApplication();
		// setPackage makes the broadcast explicit to the app's own package, so only the app's
		// receiver gets the event.
		Intent event = new Intent(PushConstants.ACTION_EVENT).setPackage(app.getPackageName());
		event.putExtra(PushConstants.EXTRA_METHOD, "onNotificationClicked");
		event.putExtra(PushConstants.EXTRA_TITLE, "活动");
		// The custom content is JSON built by string concatenation, so type and url go in
		// unescaped and must not contain quotes or backslashes.
		event.putExtra(PushConstants.EXTRA_CUSTOM_CONTENT, "{\"type\":\"" + type + "\",\"url\":\"" + url + "\"}");
		app.sendBroadcast(event);
		// Idling the main looper runs the receiver before the started screen is read, so the
		// returned intent reflects the click.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void startBindsAndRegistersTheDevice() {
		startApp();
		waitFor(() -> server.app.pushDevices.containsKey(Mty_Application.deviceId));
		Map<String, String> device = server.app.pushDevices.get(Mty_Application.deviceId);
		assertEquals(AppBindHelper.pushUserId, device.get("pushCode"));
		assertEquals(AppBindHelper.channelId, device.get("channelId"));
		assertEquals("android", device.get("device_system"));
		// A bind_flag of ok in the default preferences marks the bind as done.
		assertEquals("ok", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("bind_flag", ""));
	}

	@Test
	public void clickedNotificationOpensThePageWhenTheAppRunsElseTheLauncher() {
		String url = server.url("page/1.html");
		// 应用未运行：打开启动页，并带上通知的内容
		Mty_Application.loggedIn = false;
		Intent launcher = click("2", url);
		assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
		assertEquals("2", launcher.getStringExtra("TYPE"));
		assertEquals(url, launcher.getStringExtra("URL"));
		// 启动页闪屏后进入主页面（已运行过，不再显示引导页），主页面打开通知的页面
		RuntimeEnvironment.getApplication().getSharedPreferences("guide_pref", 0).edit().putBoolean("canShowGuide", false).commit();
		LoginActivity splash = start(LoginActivity.class, launcher);
		// peekNextStartedActivity leaves the intent queued, so nextStarted can still take it; the
		// wait covers the splash starting its next screen later.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		MenuGroupFragmentActivity main = start(MenuGroupFragmentActivity.class, nextStarted(splash));
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent opened = nextStarted(main);
		assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(url, opened.getStringExtra("loadUrl"));
		assertEquals("活动", opened.getStringExtra("name"));

		// Once the app has started, a type 2 click opens the page at once, while a type 1 click
		// still goes to the launcher.
		startApp();
		Intent page = click("2", url);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(url, page.getStringExtra("loadUrl"));
		assertEquals(LoginActivity.class.getName(), click("1", url).getComponent().getClassName());
	}
}
