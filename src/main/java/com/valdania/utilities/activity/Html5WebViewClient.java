/*
 * WebView client for Html5ViewActivity that keeps link navigation inside the same view: each
 * requested URL is loaded there and reported as handled.
 */
package com.valdania.utilities.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Html5WebViewClient extends WebViewClient{
	final Html5ViewActivity activity;
	Html5WebViewClient(Html5ViewActivity theActivity)
	{
		super();
		this.activity = theActivity;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
