/*
 * WebView client that loads each requested URL in the same WebView and returns true, so navigation
 * stays inside that view instead of being handed elsewhere.
 */
package com.valdania.utilities.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewDialogClient extends WebViewClient {
    final WebViewDialogActivity activity;

    WebViewDialogClient(WebViewDialogActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        view.loadUrl(url);
        return true;
    }
}
