// Stand-in for the VLC library's (obfuscated) "library could not start" exception.
package org.videolan.libvlc;

public class f extends Exception {

	public f(String message) {
		super(message);
	}
}
