/*
 * Shows a page in a ProgressWebView, taking the title from the "name" extra and the address from
 * the "loadUrl" extra. It enables JavaScript, turns off caching and installs AlertChromeClient and
 * WebViewUrlClient. Back steps through the page history before closing the screen.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.umeng.analytics.MobclickAgent;
import com.view.ProgressWebView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends SwipeBackActivity{
	
	private String url;
	ProgressWebView webView;
	private TextView titleView;
	private String title;
	DialogInterface dialog;

	public void Back(View v) {
		finishWithAnimation();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Mty_Application.activities.add(this);
		
		adjustForStatusBar(findViewById(R.id.statusLayout));
		
		this.title = getIntent().getStringExtra("name");
		this.url = getIntent().getStringExtra("loadUrl");
		String loadUrlLog = "loadUrl:" + this.url;
		Mty_Application.debugLog();

		webView = this.findViewById(R.id.webview);
		// The URL is loaded once plainly and then again with the header map, which carries the
		// device id as token. Settings and clients are applied only after both loads have been
		// started.
		webView.loadUrl(url);
		Map<String, String> headers = new HashMap<String, String>();

		headers.put("User_Agent", "android");
		headers.put("token", Mty_Application.deviceId);
		headers.put("Content-Type", "application/json;charset=utf-8");
		headers.put("meiapp", "mty_v1.0");
		String headersLog = "headers1:" + headers.toString();
		Mty_Application.debugLog();
		
		webView.loadUrl(url, headers);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// LOAD_NO_CACHE makes every load go to the network instead of the cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebChromeClient(new AlertChromeClient(this));
		
		webView.setWebViewClient(new WebViewUrlClient(this));
		titleView = this.findViewById(R.id.webview_title);
		titleView.setText(title);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Mty_Application.activities.remove(this);
		if (webView != null) {
			// Destroying the WebView releases it once the activity has left the app-wide list.
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back get the default handling. Back is always reported as not consumed
		// (false), after either navigating or finishing.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// With history, the page steps back. Without history, the activity finishes with the
		// slide-out transition.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finishWithAnimation();
			overridePendingTransition(0, R.anim.base_slide_right_out);
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("webview");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("webview");
	}

}
