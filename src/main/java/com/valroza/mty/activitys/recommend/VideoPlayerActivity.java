/*
 * Plays video on a LibVLC surface sized 16:9 across the screen width, shows the playback time, and
 * records a clip that is uploaded as a sign-in. onCreate wires up the surface and the
 * UI-visibility listener and posts a message to VlcPlayHandler. startPlayback later starts the
 * time handler and a status-poller thread. Record switches between starting a recording to a file
 * and stopping it; after a stop, the file is posted with AsyncHttpClient and SignInResponseHandler
 * receives the result.
 */
package com.valroza.mty.activitys.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;

import java.io.File;

import org.videolan.libvlc.IVideoPlayer;
import org.videolan.libvlc.LibVLC;

/**
 * 视频播放（播放器已由视频列表页开始播放）：显示播放时长，录像，停止录像后把录像上传签到
 */
public class VideoPlayerActivity extends Activity implements IVideoPlayer {
	LibVLC player;
	Handler timeHandler = new PlaybackTimeHandler(this);
	Handler handler = new RecordButtonHandler(this);
	Handler eventHandler = new VlcEventHandler(this);
	Handler playHandler = new VlcPlayHandler(this);
	/**
	 * The field is volatile, so a value written on the UI thread is seen by the poller thread
	 * without locking.
	 */
	volatile boolean polling;
	SurfaceView surfaceView;
	TextView timeText, recordText;
	View recordButton;
	int uiVisibility, surfaceWidth, surfaceHeight, marginLeft, marginTop;
	private File recordFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		try {
			player = org.videolan.libvlc.n.a();
		} catch (org.videolan.libvlc.f e) {
			// If creating the player throws, the screen closes before any view is set up, and
			// player stays null.
			finish();
			return;
		}
		surfaceView = findViewById(R.id.video_player_surface);
		timeText = findViewById(R.id.video_player_time);
		recordText = findViewById(R.id.video_player_record);
		recordButton = recordText;
		surfaceView.getHolder().addCallback(new VideoSurfaceCallback(this));
		surfaceView.setOnSystemUiVisibilityChangeListener(new VideoUiVisibilityListener(this));
		// 16:9 的画面占满屏宽，上下居中
		surfaceWidth = Mty_Application.screenWidth;
		// A screen 1080 pixels wide gives 1080 * 9 / 16 = 607 with integer division; on a screen
		// 1920 pixels tall, marginTop is (1920 - 607) / 2 = 656. A surface taller than the screen
		// gets a margin of 0, and marginLeft is still 0 here.
		surfaceHeight = surfaceWidth * 9 / 16;
		marginTop = Math.max(0, (Mty_Application.screenHeight - surfaceHeight) / 2);
		adjustLayout(surfaceWidth, surfaceHeight, marginLeft, marginTop);
		org.videolan.libvlc.d.a().a(eventHandler);
		playHandler.sendEmptyMessage(3);
	}

	/** 开始计时并轮询录像状态 */
	void startPlayback() {
		timeHandler.sendEmptyMessage(0);
		polling = true;
		new Thread(new RecordingStatusPoller(this)).start();
	}

	void updatePlaybackTime(int millis) {
		// Integer division drops the milliseconds, so 125999 ms gives 125 s and "02:05". Minutes
		// are not capped at 59, so 100 minutes shows as "100:00".
		int seconds = millis / 1000;
		timeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
	}

	void adjustLayout(int width, int height, int left, int top) {
		// Sizes of zero or less are ignored, and the surface keeps its current layout.
		if (width <= 0 || height <= 0) {
			return;
		}
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = left;
		params.topMargin = top;
		surfaceView.setLayoutParams(params);
	}

	public void Back(View view) {
		finish();
	}

	/** 开始录像；录像中再点则停止录像并上传签到，上传结束前按钮不可点 */
	public void Record(View view) {
		if (player.videoIsRecording()) {
			player.videoRecordStop();
			handler.sendEmptyMessage(1);
			// The button is disabled before the upload starts, so another tap cannot start or stop
			// a recording meanwhile.
			recordButton.setClickable(false);
			SignInResponseHandler responseHandler = new SignInResponseHandler(this, recordFile);
			RequestParams params = new RequestParams();
			try {
				params.put("file", recordFile);
			} catch (java.io.FileNotFoundException e) {
				// A missing file is reported through the same handler as a failed upload, with
				// status 0 and no headers or body, and no request is sent.
				responseHandler.onFailure(0, null, null, e);
				return;
			}
			AsyncHttpClient client = new AsyncHttpClient();
			// The device id is sent in the token header of the upload.
			client.addHeader("token", Mty_Application.deviceId);
			client.post(ApiUrls.getSignInUploadUrl(), params, responseHandler);
		} else {
			// Each recording gets a new file named with the current time in milliseconds, so
			// separate recordings go to separate files. The recording message is sent only when
			// videoRecordStart reports success.
			recordFile = new File(Mty_Application.storageDir, "signin_" + System.currentTimeMillis() + ".mp4");
			if (player.videoRecordStart(recordFile.getPath())) {
				handler.sendEmptyMessage(0);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The flag is cleared first so the poller thread can see it, and pending timer messages
		// are removed before the player is stopped.
		polling = false;
		timeHandler.removeMessages(0);
		org.videolan.libvlc.d.a().b(eventHandler);
		// player is null when its creation failed in onCreate.
		if (player != null) {
			player.stop();
		}
		super.onDestroy();
	}
}
