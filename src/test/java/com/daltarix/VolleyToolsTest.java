/*
 * Each send builds a fresh VolleyTools on the test application, stores its callback Message in a
 * one-slot array, and waits until the callback fires, so each assertion sees one finished request.
 * Routes set on the test server decide the reply.
 */
package com.daltarix;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.valroza.mty.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The request wrapper's result codes, and the status parser they rest on.
 */
public class VolleyToolsTest extends AppTestCase {

	private Message send(String path) {
		// A one-element array lets the lambda store the result.
		final Message[] result = new Message[1];
		VolleyTools tools = new VolleyTools(RuntimeEnvironment.getApplication(), (byte) 0);
		tools.setCallback(message -> result[0] = message);
		Map<String, String> params = new HashMap<String, String>();
		params.put("version", "3.0.0");
		tools.sendRequest(server.base() + path, params);
		waitFor(() -> result[0] != null);
		return result[0];
	}

	@Test
	public void replyCodes() {
		Message ok = send("app/version");
		assertEquals(200, ok.what);
		assertEquals("false", JsonParser.parseFields((String) ok.obj, new String[] { "update" }).get("update"));
		server.route("test/empty", call -> new byte[0]);
		// An empty reply body is expected to come back as 1002, and a route that throws as 500.
		assertEquals(1002, send("test/empty").what);
		server.route("test/fail", call -> {
			throw new IllegalStateException();
		});
		assertEquals(500, send("test/fail").what);
	}

	@Test
	public void parseStatus() {
		assertEquals(1002, JsonParser.parseStatus(null));
		assertEquals(1002, JsonParser.parseStatus(""));
		assertEquals(1002, JsonParser.parseStatus("not json"));
		// Valid JSON without a status field parses to -1, unlike unreadable input, which gives
		// 1002.
		assertEquals(-1, JsonParser.parseStatus("{\"user\":{}}"));
		assertEquals(411, JsonParser.parseStatus("{\"status\":411}"));
	}
}
