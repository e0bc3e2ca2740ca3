/*
 * Gives every subclass test a fresh state: startServer resets the application's static user,
 * location and activity list, starts an AppServer, publishes its base address in the mty.server
 * property, and starts counting Volley requests. The wait helpers drive Robolectric's main looper
 * while sleeping in real time, because replies come from Volley's threads and are handled only
 * once posted to that looper.
 */
package com.valroza.mty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import appserver.AppServer;

import com.android.volley.RequestQueue;
import com.daltarix.RequestManager;
import com.valroza.mty.model.LocationInfo;
import com.valroza.mty.model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
		// Port 0 lets the system pick a free port, so tests never collide on a fixed one.
		server = new AppServer(0);
		server.start();
		System.setProperty("mty.server", server.base());
		// The set and its listener are static and outlive each test, so the set is emptied here
		// and the listener is removed in stopServer.
		inFlight.clear();
		queue().addRequestEventListener(counter);
	}

	@After
	public void stopServer() {
		queue().removeRequestEventListener(counter);
		server.stop();
	}

	/** The app's one Volley queue. */
	private static RequestQueue queue() {
		return RequestManager.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue();
	}

	/** Requests the app has sent and Volley has not finished: it finishes one once its reply is handled. */
	private static final Set<Object> inFlight = ConcurrentHashMap.newKeySet();
	private static final RequestQueue.RequestEventListener counter = (request, event) -> {
		if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
			inFlight.add(request);
		} else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
			inFlight.remove(request);
		}
	};

	/**
	 * Waits until every request the app sent is answered and handled and the main looper has nothing
	 * left to run: then the app is at rest, and the stand-in's state may change.
	 */
	public static void waitForRest() {
		// isZero means no task is scheduled on the main looper at all, delayed ones included.
		waitFor(() -> inFlight.isEmpty() && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
	}

	/**
	 * Runs the main looper until cond holds: Volley's replies arrive from its own threads. The
	 * looper's clock moves on with the real time waited, so what the app posts with a delay runs.
	 */
	public static void waitFor(BooleanSupplier cond) {
		waitFor(cond, 10);
	}

	/** As waitFor, the looper's clock moving stepMillis a step: at 0, nothing posted with a delay runs. */
	public static void waitFor(BooleanSupplier cond, long stepMillis) {
		// A fixed 15-second wall-clock limit applies whatever the step size; past it, the loop
		// throws AssertionError.
		long end = System.currentTimeMillis() + 15000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			// Due tasks run first, then the thread sleeps so Volley's threads can deliver; with
			// the default step, the looper clock moves 10 ms for every 10 ms slept.
			advance(stepMillis);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Lets time pass on the main looper, running what falls due. */
	public static void advance(long millis) {
		// A value of zero runs only the tasks already due.
		ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Starts the activity an intent names, as the system would for the app's startActivity. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup takes the activity through create, start and resume before returning it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity the app asked to start last, or null. */
	public static Intent nextStarted(Activity from) {
		// The shadow removes the intent it returns, so a second call does not see the same one.
		return shadowOf(from).getNextStartedActivity();
	}
}
