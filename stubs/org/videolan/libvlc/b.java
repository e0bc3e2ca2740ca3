// Stand-in for the VLC library's (obfuscated) thumbnail cache, which the app empties on low
// memory. The stand-in player makes no thumbnails, so b() has nothing to free.
package org.videolan.libvlc;

public class b {
	private static final b instance = new b();

	public static b a() {
		return instance;
	}

	public void b() {
	}
}
