package com.valroza.mty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import appserver.AppServer;

import com.valroza.mty.model.LocationInfo;
import com.valroza.mty.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: each test runs against a fresh server stand-in on a free port, which
 * the app's ApiUrls setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	protected AppServer server;

	@Before
	public void startServer() throws Exception {
		// A new process starts with no user, location or screens: the statics outlive a test here.
		Mty_Application.userInfo = new UserInfo();
		Mty_Application.locationInfo = new LocationInfo();
		Mty_Application.activities.clear();
		server = new AppServer(0);
		server.start();
		System.setProperty("mty.server", server.base());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Runs the main looper until cond holds: Volley's replies arrive from its own threads. The
	 * looper's clock moves on with the real time waited, so what the app posts with a delay runs.
	 */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			advance(10);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets time pass on the main looper, running what falls due. */
	public static void advance(long millis) {
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Starts the activity an intent names, as the system would for the app's startActivity. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity the app asked to start last, or null. */
	public static Intent nextStarted(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
