package com.fenbetor.taltalio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web payment page: shows the HTML form in extra "data", or else opens the address in extra "url".
 */
public class WebActivity extends Activity {
  WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    // Pages of the payment flow stay in this view.
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    String data = getIntent().getStringExtra("data");
    String url = getIntent().getStringExtra("url");
    if (data != null) {
      webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    } else if (url != null) {
      webView.loadUrl(url);
    }
  }

  @Override
  public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }
}
