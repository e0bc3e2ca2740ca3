// Stand-in for the VLC library's (obfuscated) owner-aware handler: it runs on the main looper and
// holds its owner weakly, so a() gives null once the owner is gone.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class p<T> extends Handler {
	private final WeakReference<T> owner;

	public p(T owner) {
		super(Looper.getMainLooper());
		this.owner = new WeakReference<T>(owner);
	}

	public T a() {
		return owner.get();
	}
}
