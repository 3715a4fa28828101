/*
 * Shows a web page in a WebView, taking the URL and an optional toolbar title from intent extras
 * on first creation and from persisted fields after recreation. setupLayout creates and configures
 * the WebView, and onInitialize then loads the URL into it, so it relies on setupLayout having
 * already run. finish and onDestroy tear the view down.
 */
package com.valdania.utilities.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valdania.lzbaseapp.R;
import com.valdania.lzbaseapp.activity.NewBaseActivity;
import com.my.androidlib.utility.Persistence;
import com.my.androidlib.utility.StrUtil;

public class Html5ViewActivity extends NewBaseActivity {
	public static final String EXTRA_URL_FLAG = Html5ViewActivity.class.getName() + ".urlflag";
	public static final String EXTRA_TITLE = Html5ViewActivity.class.getName() + ".title";
	@Persistence
	private String url;
	@Persistence
	private String title;
	private WebView webView;

	@Override
	protected void onInitialize(Bundle savedInstanceState) {
		super.onInitialize(savedInstanceState);
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			url = intent.getStringExtra(EXTRA_URL_FLAG);
			title = intent.getStringExtra(EXTRA_TITLE);
		}
		toolbar.setLeftArrow(R.mipmap.backwhite_all);
		// Without a supplied title the toolbar falls back to title_act_look_image.
		if (StrUtil.isNull(title))
			toolbar.setLeftTitle(R.string.title_act_look_image);
		else
			toolbar.setLeftTitle(title);
		webView.loadUrl(url);
	}

	@Override
	public void finish() {
		// All views are removed from the window's decor view before the activity finishes.
		ViewGroup view = (ViewGroup) this.getWindow().getDecorView();
		view.removeAllViews();
		super.finish();
	}

	@Override
	protected void setupLayout() {
		setContentView(R.layout.base_activity_html5view);
		webView = (WebView) findViewById(R.id.wv_dicom);
		configureWebView(webView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any exception from destroy is only printed, so teardown continues.
		try {
			webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void configureWebView(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// A wide viewport together with overview mode fits the page to the screen width.
		webSettings.setUseWideViewPort(true);
		// Enable mixed content
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		String ua = webSettings.getUserAgentString();
		// 修改userAgent，小写也会有影响吗？
		if (ua.toLowerCase().indexOf("chrome") < 0) {
			webSettings.setUserAgentString("Mozilla/5.0 (Linux; android 5.0; en_us; HUAWEI RIO-TL00 Build/HUAWEIRIO-TL100) AppleWebKit" +
					"/537.36 (KHTML,like Gecko) Version/4.0 Chrome/37.0.0.0 Mobile");
		} else
			webSettings.setUserAgentString(ua.replace("Android", "android"));
		// Navigation is handled by Html5WebViewClient, which is given this activity.
		webView.setWebViewClient(new Html5WebViewClient(this));
	}
}
