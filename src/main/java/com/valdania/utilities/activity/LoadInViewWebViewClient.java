/*
 * WebView client that keeps every link inside the same WebView by loading the URL itself and
 * returning true.
 */
package com.valdania.utilities.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadInViewWebViewClient extends WebViewClient {
	final WebViewActivity activity;

	LoadInViewWebViewClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
