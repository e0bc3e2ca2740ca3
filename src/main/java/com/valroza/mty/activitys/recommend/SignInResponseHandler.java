/*
 * HTTP response handler for a sign-in request tied to a local file. On success or failure it shows
 * a long toast with the outcome, deletes the file and makes the record button clickable again.
 * Because both paths do the same cleanup, the button is re-enabled on either result.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.apache.http.Header;

class SignInResponseHandler extends AsyncHttpResponseHandler {

	final VideoPlayerActivity activity;
	final File file;
	
	SignInResponseHandler(VideoPlayerActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		Toast.makeText(activity, "签到失败，请重试", Toast.LENGTH_LONG).show();
		file.delete();
		activity.recordButton.setClickable(true);
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		Toast.makeText(activity, "签到成功", Toast.LENGTH_LONG).show();
		file.delete();
		activity.recordButton.setClickable(true);
	}
	
}
