// Stand-in for the VLC library's (obfuscated) instance holder: a() gives the one player of the
// process. The stand-in player needs no native library, so it never fails with f.
package org.videolan.libvlc;

public class n {
	private static LibVLC instance;

	public static synchronized LibVLC a() throws f {
		if (instance == null) {
			instance = new LibVLC();
		}
		return instance;
	}
}
