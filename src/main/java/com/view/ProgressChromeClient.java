/*
 * Mirrors page load progress on the ProgressWebView's bar: it hides the bar at 100, and for any
 * lower value shows the bar and sets its progress.
 */
package com.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView webView;

	public ProgressChromeClient(ProgressWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {

		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			// Shows the bar again when a later load starts after an earlier one hid it.
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
