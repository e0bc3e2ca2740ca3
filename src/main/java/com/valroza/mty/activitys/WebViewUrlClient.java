/*
 * Controls navigation in WebViewActivity's web view. Links with the app's own scheme open
 * MerchantsDetailsActivity for a business id, other URLs load in the same web view, and any SSL
 * error cancels the load.
 */
package com.valroza.mty.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;

/**
 * 截取url返回的对象
 */
final class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
    	String debug = "@@@shouldOverrideUrlLoading--_url=" + url;
		Mty_Application.debugLog();
		if (url.contains("mty://platformapi/startActivity")) {
			// The id is everything after the first '='; for a URL ending in ?busiId=42 it is 42.
			int index = url.indexOf("=");
			String id = (String) url.subSequence(index + 1, url.length());
			Intent intent = new Intent(activity, MerchantsDetailsActivity.class);
			intent.putExtra("busiId", id);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		} else {
			// Loading explicitly and returning true keeps every other link inside this web view.
			activity.webView.loadUrl(url);
		}
        return true;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page load on any certificate error.
        handler.cancel();
    }
}
