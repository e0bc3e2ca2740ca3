// Stand-in for the VLC player (a renderer): it opens no stream and decodes nothing, but keeps the
// state its calls give it and raises through d the events a real player would: c(url) raises
// 260 (playing) and 274 (video output, data 1), or 266 (error) for an empty url; stop() raises
// 262 (stopped). getTime() counts from the start of playing; a live stream has no length (0).
// Recording (videoRecordStart/Stop) creates the given file empty: there are no frames to write.
package org.videolan.libvlc;

import android.os.SystemClock;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

public class LibVLC {
	private volatile boolean playing;
	private volatile boolean recording;
	private String url;
	private long startTime;
	private Surface surface;
	private IVideoPlayer videoPlayer;

	LibVLC() {
	}

	public void c(String mrl) {
		url = mrl;
		if (mrl == null || mrl.length() == 0) {
			playing = false;
			d.a().raise(266, 0);
			return;
		}
		playing = true;
		startTime = SystemClock.uptimeMillis();
		d.a().raise(260, 0);
		d.a().raise(274, 1);
	}

	public void stop() {
		recording = false;
		if (playing) {
			playing = false;
			d.a().raise(262, 0);
		}
	}

	public long getTime() {
		return playing ? SystemClock.uptimeMillis() - startTime : 0;
	}

	public long getLength() {
		// Always 0, even for a file, whose length the real player reports.
		return 0;
	}

	public boolean videoIsRecording() {
		return recording;
	}

	public boolean videoRecordStart(String path) {
		if (!playing) {
			return false;
		}
		try {
			File file = new File(path);
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			file.createNewFile();
		} catch (IOException e) {
			return false;
		}
		recording = true;
		return true;
	}

	public boolean videoRecordStop() {
		boolean wasRecording = recording;
		recording = false;
		return wasRecording;
	}

	public void attachSurface(Surface surface, IVideoPlayer player) {
		// The surface is only stored; the real player draws the decoded video onto it.
		this.surface = surface;
		this.videoPlayer = player;
	}

	public void detachSurface() {
		surface = null;
		videoPlayer = null;
	}
}
