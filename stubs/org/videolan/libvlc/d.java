// Stand-in for the VLC library's (obfuscated) event dispatcher: a(Handler) registers a handler,
// b(Handler) removes it. Each player event goes to every registered handler as a Message whose
// data Bundle holds the int "event" (260 playing, 262 stopped, 266 error, 274 video output
// started, ...) and the int "data" (for 274: the number of video outputs).
package org.videolan.libvlc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class d {
	private static final d instance = new d();
	private final List<Handler> handlers = new ArrayList<Handler>();

	public static d a() {
		return instance;
	}

	public synchronized void a(Handler handler) {
		if (handler != null && !handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public synchronized void b(Handler handler) {
		handlers.remove(handler);
	}

	synchronized void raise(int event, int data) {
		for (Handler handler : handlers) {
			Bundle bundle = new Bundle();
			bundle.putInt("event", event);
			bundle.putInt("data", data);
			Message message = handler.obtainMessage();
			message.setData(bundle);
			handler.sendMessage(message);
		}
	}
}
